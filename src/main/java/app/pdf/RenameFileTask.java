/*
 * Performs the rename on the coroutine's thread and hands the outcome to the UI thread as a
 * RenameResultRunnable. The new name is read from the dialog's text field when the body runs and
 * is placed in the old file's directory with ".pdf" appended. invoke makes a fresh copy through
 * create and runs the body directly, so the body finishes before Unit is returned.
 */
package app.pdf;

import android.app.Dialog;

import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.zenvevex.converter.shakal.PDFActivity;
import runtime.AppLog;
import bindings.AbstractRenameBinding;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;

public final class RenameFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public final AbstractRenameBinding renameDialogBinding;

    public final PDFActivity activity;

    public final int position;

    public final Dialog renameDialog;

    public RenameFileTask(File file, AbstractRenameBinding renameDialogBinding, PDFActivity activity, int position, Dialog renameDialog, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.renameDialogBinding = renameDialogBinding;
        this.activity = activity;
        this.position = position;
        this.renameDialog = renameDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RenameFileTask(this.file, this.renameDialogBinding, this.activity, this.position, this.renameDialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RenameFileTask task = (RenameFileTask) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String fileName = this.renameDialogBinding.renameInput.getText().toString();
        PDFActivity pdfActivity = this.activity;
        int position = this.position;
        Dialog dialog = this.renameDialog;
        File file = this.file;
        Checks.checkNotNullParameter("fileToBeRenamed", file);
        Checks.checkNotNullParameter("fileName", fileName);
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            Checks.checkNotNullExpressionValue("oldFilePath", absolutePath);
            // Example: the old path "/d/docs/a.pdf" gives parentPath "/d/docs", and the input
            // "report" then gives the new file "/d/docs/report.pdf". The input is used as typed,
            // with no trimming.
            String parentPath = absolutePath.substring(0, absolutePath.lastIndexOf("/"));
            Checks.checkNotNullExpressionValue("this as java.lang.String\u2026ing(startIndex, endIndex)", parentPath);
            File newFile = new File(parentPath + "/" + fileName + ".pdf");
            AppLog.debug("FileUtils => Old file path : ".concat(absolutePath));
            AppLog.debug("FileUtils => New file path : " + newFile.getAbsolutePath());
            // A name another file already has is refused rather than overwriting that file.
            // renameTo reports failure by returning false rather than throwing, and that false is
            // passed on.
            boolean renamed = !newFile.exists() && file.renameTo(newFile);
            AppLog.debug("FileUtils => File renamed : " + renamed);
            // Both outcomes reach RenameResultRunnable on the UI thread, and it dismisses the
            // dialog either way.
            pdfActivity.runOnUiThread(new RenameResultRunnable(renamed, pdfActivity, newFile, position, dialog, file));
        } else {
            // A missing source file is reported as a failure with a null target.
            // RenameResultRunnable reads the target only when renamed is true.
            pdfActivity.runOnUiThread(new RenameResultRunnable(false, pdfActivity, null, position, dialog, file));
        }
        return Unit.INSTANCE;
    }
}
