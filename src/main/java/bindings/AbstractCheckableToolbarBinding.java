/*
 * Keeps final references to a toolbar, its back button, a title text view and a material checkbox,
 * set once from the constructor arguments after the root is passed to ViewDataBinding.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class AbstractCheckableToolbarBinding extends ViewDataBinding {
    public final MaterialCheckBox checkBox;
    public final ImageButton backButton;
    public final Toolbar toolbar;
    public final TextView titleTextView;

    /**
     * Argument order differs from field order: checkbox, title, back button, then toolbar.
     */
    public AbstractCheckableToolbarBinding(View root, MaterialCheckBox checkBox, TextView titleTextView, ImageButton backButton, Toolbar toolbar) {
        super(root);
        this.checkBox = checkBox;
        this.titleTextView = titleTextView;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }
}
