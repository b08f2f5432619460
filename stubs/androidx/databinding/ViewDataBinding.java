/*
 * Stand-in for the data-binding runtime's base binding (androidx.databinding:databinding-runtime
 * is not served). Member names are the ones the app's generated bindings call.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** Whether bindings wait for the next frame; this runtime binds at once. */
    public static final boolean N = false;

    public final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** The views of root's tree whose ids idMap lists, each in its slot; slot 0 is root. */
    protected static Object[] F0(View root, int count, SparseIntArray idMap) {
        Object[] bindings = new Object[count];
        bindings[0] = root;
        mapViews(root, idMap, bindings);
        return bindings;
    }

    private static void mapViews(View view, SparseIntArray idMap, Object[] bindings) {
        int slot = idMap.get(view.getId(), -1);
        if (slot > 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), idMap, bindings);
            }
        }
    }

    /** Runs the pending bindings now. */
    protected void G0() {
        if (D0()) {
            C0();
        }
    }

    /** Executes the bindings. */
    public abstract void C0();

    /** Whether bindings are pending. */
    public abstract boolean D0();
}
