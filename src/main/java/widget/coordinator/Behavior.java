package widget.coordinator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * What a child's layout_behavior names: made with the context and attributes, then told of the
 * LayoutParams it belongs to.
 */
public abstract class Behavior {
    public Behavior(Context context, AttributeSet attrs) {
    }

    public void onAttachedToLayoutParams(LayoutParams params) {
    }
}
