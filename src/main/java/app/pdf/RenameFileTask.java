package app.pdf;

import android.app.Dialog;

import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.zenvevex.converter.shakal.PDFActivity;
import runtime.AppLog;
import kotlinx.coroutines.CoroutineScope;
import bindings.AbstractRenameBinding;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;

/**
 * Renames a file to the typed name plus ".pdf" in its own directory, then posts the outcome to the
 * UI thread.
 */
public final class RenameFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public final AbstractRenameBinding renameDialogBinding;

    public final PDFActivity activity;

    public final int position;

    public final Dialog renameDialog;

    public RenameFileTask(File file2, AbstractRenameBinding abstractRenameBinding, PDFActivity activity2, int i, Dialog renameDialog2, Continuation continuation) {
        super(2, continuation);
        this.file = file2;
        this.renameDialogBinding = abstractRenameBinding;
        this.activity = activity2;
        this.position = i;
        this.renameDialog = renameDialog2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RenameFileTask(this.file, this.renameDialogBinding, this.activity, this.position, this.renameDialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RenameFileTask task = (RenameFileTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The name is read when the task runs, not when the button was clicked.
        String fileName = this.renameDialogBinding.renameInput.getText().toString();
        PDFActivity pDFActivity = this.activity;
        int i = this.position;
        Dialog dialog = this.renameDialog;
        File file = this.file;
        Checks.checkNotNullParameter("fileToBeRenamed", file);
        Checks.checkNotNullParameter("fileName", fileName);
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            Checks.checkNotNullExpressionValue("oldFilePath", absolutePath);
            // Keeps the parent directory, e.g. "/storage/docs/a.pdf" gives "/storage/docs".
            String substring = absolutePath.substring(0, absolutePath.lastIndexOf("/"));
            Checks.checkNotNullExpressionValue("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
            // ".pdf" is always appended. Input "b" gives "/storage/docs/b.pdf", and input "b.pdf"
            // gives "b.pdf.pdf".
            File newFile = new File(substring + "/" + fileName + ".pdf");
            AppLog.debug("FileUtils => Old file path : ".concat(absolutePath));
            AppLog.debug("FileUtils => New file path : " + newFile.getAbsolutePath());
            // A name another file already has is refused rather than overwriting that file.
            // renameTo reports failure by returning false rather than throwing, and that false is
            // passed on.
            boolean renamed = !newFile.exists() && file.renameTo(newFile);
            AppLog.debug("FileUtils => File renamed : " + renamed);
            pDFActivity.runOnUiThread(new RenameResultRunnable(renamed, pDFActivity, newFile, i, dialog, file));
        } else {
            // A missing source file is reported as a failed rename with a null new file.
            // RenameResultRunnable reads the new file only when renamed is true.
            pDFActivity.runOnUiThread(new RenameResultRunnable(false, pDFActivity, null, i, dialog, file));
        }
        return Unit.INSTANCE;
    }
}
