package s5;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Exposes no view fields. RateBinding reaches its views only through the bindings array.
 */
public abstract class AbstractRateBinding extends e_2 {
    public AbstractRateBinding(View root) {
        super(root);
    }
}
