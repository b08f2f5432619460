package app.pdf;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import checks.Checks;
import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.PDFActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import bindings.AbstractRenameBinding;
import helpers.ToastHelper;

import java.io.File;

/**
 * Handles the rename dialog's confirm click. It checks the typed name and only then starts the
 * rename coroutine.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final PDFActivity activity;

    public final int position;

    public final AbstractRenameBinding renameDialogBinding;

    public final Dialog renameDialog;

    public final String oldFileName;

    public RenameClickListener(PDFActivity activity, int i, AbstractRenameBinding abstractRenameBinding, String oldFileNamePlain, Dialog renameDialog2) {
        this.activity = activity;
        this.position = i;
        this.renameDialogBinding = abstractRenameBinding;
        this.oldFileName = oldFileNamePlain;
        this.renameDialog = renameDialog2;
    }

    @Override
    public final void onClick(View view) {
        File fileToBeRenamedObj;
        PDFActivity activity2 = this.activity;
        int i = this.position;
        AbstractRenameBinding renameDialogBinding2 = this.renameDialogBinding;
        Dialog renameDialog2 = this.renameDialog;
        Checks.checkNotNullParameter("this$0", activity2);
        Checks.checkNotNullParameter("$renameDialogBinding", renameDialogBinding2);
        String oldFileNamePlain = this.oldFileName;
        Checks.checkNotNullParameter("$oldFileNamePlain", oldFileNamePlain);
        Checks.checkNotNullParameter("$renameDialog", renameDialog2);
        // While isSearchEnabled is set, position indexes searchedFiles; otherwise it indexes
        // files. RenameResultRunnable applies the same split, so both places must stay in step.
        if (activity2.isSearchEnabled) {
            fileToBeRenamedObj = (File) activity2.searchedFiles.get(i);
        } else {
            fileToBeRenamedObj = (File) activity2.files.get(i);
        }
        Checks.checkNotNullExpressionValue("if (isSearchEnabled) {\n \u2026t[position]\n            }", fileToBeRenamedObj);
        // An empty name is rejected with a toast, and the dialog is left open.
        if (renameDialogBinding2.renameInput.getText().toString().length() == 0) {
            ToastHelper.show(Toast.LENGTH_SHORT, activity2.getString(R.string.file_name_empty_error));
        } else if (Checks.areEqual(oldFileNamePlain, renameDialogBinding2.renameInput.getText().toString())) {
            ToastHelper.show(Toast.LENGTH_SHORT, activity2.getString(R.string.file_names_same_error));
        } else {
            // Dismissing the dialog is left to the coroutine's result handling.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RenameFileCoroutineKt.RenameFileCoroutine(fileToBeRenamedObj, renameDialogBinding2, activity2, i, renameDialog2, continuation));
        }
    }
}
