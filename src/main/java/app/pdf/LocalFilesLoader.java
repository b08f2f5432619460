/*
 * Reads the PDF directory on the coroutine's own thread, orders the entries, stores them in the
 * activity's files list and then posts a DispatchRunnable of kind 12 to the UI thread. Each create
 * call yields a fresh loader for the same activity.
 */
package app.pdf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.zenvevex.converter.shakal.PDFActivity;
import app.tasks.DispatchRunnable;
import runtime.AppLog;
import sorting.FileDateComparator;
import storage.AppDirs;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists AppDirs.pdfDir and publishes the result as activity.files.
 */
public final class LocalFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFActivity activity;

    public LocalFilesLoader(PDFActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocalFilesLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly and returns Unit without suspending.
        LocalFilesLoader task = (LocalFilesLoader) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = AppDirs.pdfDir;
        String path;
        if (file != null) {
            path = file.getAbsolutePath();
        } else {
            path = null;
        }
        // A null pdfDir becomes an empty path string instead of being passed on as null.
        if (path == null) {
            path = "";
        }
        File[] listFiles = new File(path).listFiles();
        ArrayList files = new ArrayList();
        // listFiles returns null when the path is not a readable directory, and that case yields
        // an empty list instead of a failure.
        if (listFiles != null) {
            for (File listedFile : listFiles) {
                files.add(listedFile);
            }
        }
        // Sorting with FileDateComparator and then reversing gives the opposite of that
        // comparator's order.
        Collections.sort(files, new FileDateComparator());
        Collections.reverse(files);
        AppLog.debug("LocalStorageRepository=> Total files : " + files.size());
        PDFActivity pdfActivity = this.activity;
        // The list is replaced before the UI runnable is posted, so the runnable runs with the new
        // list already in place.
        pdfActivity.files = files;
        pdfActivity.runOnUiThread(new DispatchRunnable(pdfActivity, 12, null));
        return Unit.INSTANCE;
    }
}
