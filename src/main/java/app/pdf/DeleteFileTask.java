package app.pdf;

import android.app.Activity;

import app.tasks.DispatchRunnable;
import coroutines.Continuation;
import lambdas.SuspendLambda;
import functions.SuspendFunction2;
import com.zenvevex.converter.shakal.PDFActivity;
import runtime.CoroutineScope;
import results.ByteArrayUtils;
import results.EmptyResult;

import java.io.File;

/**
 * Deletes one file and, only on success, notifies the activity on the UI thread.
 */
public final class DeleteFileTask extends SuspendLambda implements SuspendFunction2 {
    public final File file;

    public final PDFActivity activity;

    public DeleteFileTask(File file2, PDFActivity activity2, Continuation continuation) {
        super(continuation);
        this.file = file2;
        this.activity = activity2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteFileTask(this.file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteFileTask task = (DeleteFileTask) create((CoroutineScope) scope, (Continuation) continuation);
        EmptyResult result = EmptyResult.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ByteArrayUtils.throwOnFailure(result);
        // A failed delete returns false silently. No runnable is posted, and the activity's lists
        // still hold the file.
        if (this.file.delete()) {
            Activity activity2 = this.activity;
            // List and view updates for the removed file have to run on the main thread.
            activity2.runOnUiThread(new DispatchRunnable(this.file, 6, activity2));
        }
        return EmptyResult.INSTANCE;
    }
}
