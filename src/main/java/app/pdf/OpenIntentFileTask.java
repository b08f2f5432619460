package app.pdf;

import coroutines.Continuation;
import lambdas.SuspendLambda;
import functions.SuspendFunction2;
import com.zenvevex.converter.shakal.PDFActivity;
import runtime.AppLog;
import runtime.CoroutineScope;
import results.ByteArrayUtils;
import results.EmptyResult;

import java.io.File;

/**
 * Starts PdfActivityCoroutine, then opens the PDF named by the intent extra "current_pdf_file", if
 * there is one.
 */
public final class OpenIntentFileTask extends SuspendLambda implements SuspendFunction2 {
    public final PDFActivity activity;

    public OpenIntentFileTask(PDFActivity activity2, Continuation continuation) {
        super(continuation);
        this.activity = activity2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenIntentFileTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OpenIntentFileTask task = (OpenIntentFileTask) create((CoroutineScope) scope, (Continuation) continuation);
        EmptyResult result = EmptyResult.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ByteArrayUtils.throwOnFailure(result);
        int i = PDFActivity.DEFAULT_FLAG;
        PDFActivity pdfActivity = this.activity;
        // The coroutine is launched but not awaited, so openPdfFile can run before it finishes.
        com.bumptech.glide.c_2.C(AppLog.scopeFor(pdfActivity), null, new PdfActivityCoroutine(pdfActivity, null), 3);
        String stringExtra = this.activity.getIntent().getStringExtra("current_pdf_file");
        // With no extra, nothing is opened. The path is not checked for existence here.
        if (stringExtra != null) {
            this.activity.openPdfFile(new File(stringExtra));
        }
        return EmptyResult.INSTANCE;
    }
}
