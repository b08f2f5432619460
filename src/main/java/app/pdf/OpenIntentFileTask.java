/*
 * A coroutine body that starts two pieces of work for the activity, one in the background and one
 * directly. The file-list load is launched as a separate coroutine in the activity's lifecycle
 * scope, and the intent's file is opened directly. invoke runs the body at once on a fresh copy
 * made by create.
 */
package app.pdf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.zenvevex.converter.shakal.PDFActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;

/**
 * Starts LoadFilesCoroutine, then opens the PDF named by the intent extra "current_pdf_file", if
 * there is one.
 */
public final class OpenIntentFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFActivity activity;

    public OpenIntentFileTask(PDFActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenIntentFileTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OpenIntentFileTask task = (OpenIntentFileTask) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PDFActivity pdfActivity = this.activity;
        // launch returns without waiting, so opening the intent's file does not wait for the list
        // to load. The lifecycle scope cancels the load if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pdfActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadFilesCoroutineKt.LoadFilesCoroutine(pdfActivity, continuation));
        String stringExtra = this.activity.getIntent().getStringExtra("current_pdf_file");
        // Without the extra, nothing is opened. The path string is wrapped as given, with no
        // existence check here.
        if (stringExtra != null) {
            this.activity.openPdfFile(new File(stringExtra));
        }
        return Unit.INSTANCE;
    }
}
