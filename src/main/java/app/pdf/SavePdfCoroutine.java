package app.pdf;

import com.zenvevex.converter.shakal.MainActivity;

import s5.AbstractHomeBinding;
import checks.Checks;
import app.tasks.DispatchRunnable;
import core.ByteArrayUtils;
import core.EmptyResult;
import helpers.ToastHelper;

import java.io.File;

/**
 * Saves the selected images as a PDF, using the password text, bottomSheetState and imageUris of
 * MainActivity.
 */
public final class SavePdfCoroutine extends d6.f_2 implements h6.p_2 {
    public final MainActivity activity;
    public final File file;

    public SavePdfCoroutine(File file, MainActivity mainActivity, b6.d_2 continuation) {
        super(continuation);
        this.file = file;
        this.activity = mainActivity;
    }

    @Override
    public final b6.d_2 a(Object value, b6.d_2 continuation) {
        return new SavePdfCoroutine(this.file, this.activity, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        // Each run builds a fresh instance through a and starts it with EmptyResult.
        return ((SavePdfCoroutine) a((p6.m_2) scope, (b6.d_2) continuation)).i(EmptyResult.INSTANCE);
    }

    @Override
    public final Object i(Object result) {
        MainActivity mainActivity = this.activity;
        ByteArrayUtils.throwOnFailure(result);
        try {
            File file = this.file;
            AbstractHomeBinding abstractHomeBinding = mainActivity.binding;
            // A null binding throws the uninitialized-property exception for binding. That
            // exception is then caught below like any save error.
            if (abstractHomeBinding == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ToastHelper.savePdf(file, abstractHomeBinding.pdfPasswordInput.getText().toString(), mainActivity.bottomSheetState, mainActivity.imageUris, new OnPdfSavedHandler(mainActivity));
        } catch (Exception e) {
            // Errors go to the UI thread as action 4. An exception without a message is dropped
            // with no feedback.
            String message = e.getMessage();
            if (message != null) {
                mainActivity.runOnUiThread(new DispatchRunnable(mainActivity, 4, message));
            }
        }
        return EmptyResult.INSTANCE;
    }
}
