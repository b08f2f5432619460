package widget.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Forwards hierarchy events to the listener set on the layout, when one is set.
 */
public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = userListener(this.layout);
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View parent, View child) {
        // On removal, the layout's own onChildViewsChanged(2) runs before the forwarded callback.
        onChildViewsChanged(this.layout, 2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = userListener(this.layout);
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }

    /**
     * The listener given to the layout's setOnHierarchyChangeListener, which the layout keeps in a
     * private field.
     */
    static ViewGroup.OnHierarchyChangeListener userListener(CoordinatorLayout layout) {
        try {
            Field field = CoordinatorLayout.class.getDeclaredField("mOnHierarchyChangeListener");
            field.setAccessible(true);
            return (ViewGroup.OnHierarchyChangeListener) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The layout's own dependency dispatch, private in the library: type 0 before a draw, 2 after
     * a child is removed.
     */
    static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        try {
            Method method = CoordinatorLayout.class.getDeclaredMethod("onChildViewsChanged", int.class);
            method.setAccessible(true);
            method.invoke(layout, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
