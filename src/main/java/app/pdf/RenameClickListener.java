/*
 * Handles the confirm click of a rename dialog. It picks the file at the captured position from
 * the list the activity is showing and checks the typed name. When the name passes, it launches
 * RenameFileCoroutine in the activity's lifecycle scope. This listener never dismisses the dialog,
 * so after a rejected name the dialog stays open for another try.
 */
package app.pdf;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import checks.Checks;
import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.PDFActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import bindings.AbstractRenameBinding;
import helpers.ToastHelper;

import java.io.File;

public final class RenameClickListener implements View.OnClickListener {
    public final PDFActivity activity;

    /**
     * Must lie within the list chosen at click time, or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public final AbstractRenameBinding renameDialogBinding;

    public final Dialog renameDialog;

    /**
     * Compared exactly, case included, against the typed text, so only an identical string counts
     * as unchanged.
     */
    public final String oldFileName;

    public RenameClickListener(PDFActivity activity, int position, AbstractRenameBinding renameDialogBinding, String oldFileName, Dialog renameDialog) {
        this.activity = activity;
        this.position = position;
        this.renameDialogBinding = renameDialogBinding;
        this.oldFileName = oldFileName;
        this.renameDialog = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        File fileToBeRenamed;
        PDFActivity activity = this.activity;
        int position = this.position;
        AbstractRenameBinding renameDialogBinding = this.renameDialogBinding;
        Dialog renameDialog = this.renameDialog;
        Checks.checkNotNullParameter("this$0", activity);
        Checks.checkNotNullParameter("$renameDialogBinding", renameDialogBinding);
        String oldFileName = this.oldFileName;
        Checks.checkNotNullParameter("$oldFileNamePlain", oldFileName);
        Checks.checkNotNullParameter("$renameDialog", renameDialog);
        // While isSearchEnabled is set, position indexes searchedFiles; otherwise it indexes
        // files. RenameResultRunnable applies the same split, so both places must stay in step.
        if (activity.isSearchEnabled) {
            fileToBeRenamed = (File) activity.searchedFiles.get(position);
        } else {
            fileToBeRenamed = (File) activity.files.get(position);
        }
        Checks.checkNotNullExpressionValue("if (isSearchEnabled) {\n \u2026t[position]\n            }", fileToBeRenamed);
        // An empty input only shows a toast. Whitespace-only text has a non-zero length and passes
        // this check.
        if (renameDialogBinding.renameInput.getText().toString().length() == 0) {
            ToastHelper.show(Toast.LENGTH_SHORT, activity.getString(R.string.file_name_empty_error));
        } else if (Intrinsics.areEqual(oldFileName, renameDialogBinding.renameInput.getText().toString())) {
            ToastHelper.show(Toast.LENGTH_SHORT, activity.getString(R.string.file_names_same_error));
        } else {
            // The lambda captures the file, binding, position and dialog, so the coroutine can
            // read the input text and update the same list entry later.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RenameFileCoroutineKt.RenameFileCoroutine(fileToBeRenamed, renameDialogBinding, activity, position, renameDialog, continuation));
        }
    }
}
