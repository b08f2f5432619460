/*
 * Holds final references to two buttons, a clear icon, an input field and a container view, set
 * once from the constructor arguments.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRenameBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final ImageView renameClearButton;
    /**
     * Typed as plain View, so any view class can fill it.
     */
    public final View renameDialogView;
    public final EditText renameInput;

    public AbstractRenameBinding(View root, AppCompatButton cancelButton, AppCompatButton okButton, ImageView renameClearButton, View renameDialogView, EditText renameInput) {
        super(root);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.renameClearButton = renameClearButton;
        this.renameDialogView = renameDialogView;
        this.renameInput = renameInput;
    }
}
