/*
 * Deletes one file as a coroutine body and, only when File.delete reports success, posts a
 * DispatchRunnable of kind 6 that carries the file and the activity to the UI thread. A failed
 * delete returns with no callback at all. invoke builds a fresh copy through create and runs
 * invokeSuspend at once, so the whole body finishes without suspending.
 */
package app.pdf;

import android.app.Activity;

import app.tasks.DispatchRunnable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.zenvevex.converter.shakal.PDFActivity;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;

public final class DeleteFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public final PDFActivity activity;

    public DeleteFileTask(File file, PDFActivity activity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured file and activity into a new instance bound to the given
        // continuation; the scope argument is not used.
        return new DeleteFileTask(this.file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteFileTask task = (DeleteFileTask) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.file.delete()) {
            Activity host = this.activity;
            host.runOnUiThread(new DispatchRunnable(this.file, 6, host));
        }
        return Unit.INSTANCE;
    }
}
