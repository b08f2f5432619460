/*
 * Wraps a root view for a binding that exposes no view fields.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRateBinding extends ViewDataBinding {
    public AbstractRateBinding(View root) {
        super(root);
    }
}
