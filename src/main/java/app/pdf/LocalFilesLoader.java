package app.pdf;

import coroutines.Continuation;
import lambdas.SuspendLambda;
import functions.SuspendFunction2;
import androidx.activity.b_2;
import com.zenvevex.converter.shakal.PDFActivity;
import runtime.AppLog;
import runtime.CoroutineScope;
import sorting.FileDateComparator;
import storage.AppDirs;
import results.ByteArrayUtils;
import results.EmptyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists AppDirs.rootDir and publishes the result as activity.files.
 */
public final class LocalFilesLoader extends SuspendLambda implements SuspendFunction2 {
    public final PDFActivity activity;

    public LocalFilesLoader(PDFActivity activity2, Continuation continuation) {
        super(continuation);
        this.activity = activity2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocalFilesLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly and returns EmptyResult without suspending.
        LocalFilesLoader task = (LocalFilesLoader) create((CoroutineScope) scope, (Continuation) continuation);
        EmptyResult result = EmptyResult.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ByteArrayUtils.throwOnFailure(result);
        File file = AppDirs.rootDir;
        String path;
        if (file != null) {
            path = file.getAbsolutePath();
        } else {
            path = null;
        }
        if (path == null) {
            path = "";
        }
        File[] listFiles = new File(path).listFiles();
        ArrayList arrayList = new ArrayList();
        // listFiles() returns null for a missing or unreadable directory, which gives an empty
        // list instead of a failure.
        if (listFiles != null) {
            for (File file2 : listFiles) {
                arrayList.add(file2);
            }
        }
        Collections.sort(arrayList, new FileDateComparator());
        // Reversing after the sort leaves the list in the inverse of FileDateComparator's order.
        Collections.reverse(arrayList);
        AppLog.debug("LocalStorageRepository=> Total files : " + arrayList.size());
        PDFActivity pdfActivity = this.activity;
        // files is assigned before the UI-thread runnable is posted, so that runnable sees the new
        // list.
        pdfActivity.files = arrayList;
        pdfActivity.runOnUiThread(new b_2(12, pdfActivity));
        return EmptyResult.INSTANCE;
    }
}
