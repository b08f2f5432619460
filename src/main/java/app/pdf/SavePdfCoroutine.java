package app.pdf;

import com.zenvevex.converter.shakal.MainActivity;

import bindings.AbstractHomeBinding;
import app.tasks.DispatchRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import helpers.ToastHelper;

import java.io.File;

/**
 * Saves the selected images as a PDF, using the password text, imageQuality and imageUris of
 * MainActivity.
 */
public final class SavePdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final File file;

    public SavePdfCoroutine(File file, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SavePdfCoroutine(this.file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each run builds a fresh instance through create and starts it with Unit.
        return ((SavePdfCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MainActivity mainActivity = this.activity;
        ResultKt.throwOnFailure(result);
        try {
            File file = this.file;
            AbstractHomeBinding abstractHomeBinding = mainActivity.binding;
            // A null binding throws the uninitialized-property exception for binding. That
            // exception is then caught below like any save error.
            if (abstractHomeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ToastHelper.savePdf(file, abstractHomeBinding.pdfPasswordInput.getText().toString(), mainActivity.imageQuality, mainActivity.imageUris, new OnPdfSavedHandler(mainActivity));
        } catch (Exception e) {
            // Errors go to the UI thread as action 4. An exception without a message is shown by
            // its name.
            String message = e.getMessage();
            mainActivity.runOnUiThread(new DispatchRunnable(mainActivity, 4, message != null ? message : e.toString()));
        }
        return Unit.INSTANCE;
    }
}
