/*
 * Stand-in for the data-binding runtime's base binding (androidx.databinding:databinding-runtime
 * is not served), with the members the app's generated bindings call.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** The views of root's tree whose ids idMap lists, each in its slot; slot 0 is root. */
    protected static Object[] mapBindings(View root, int count, SparseIntArray idMap) {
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
    protected void invalidateAll() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Executes the bindings. */
    public abstract void executeBindings();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();
}
