/*
 * Layout parameters for children of a CoordinatorLayout: margins plus gravity, anchor, keyline,
 * inset edges and an optional Behavior. Every constructor resets these fields to the same
 * defaults. The attribute constructor then fills them from XML and may build the Behavior by
 * reflection from a class name. The blocking flags are read through isBlocking.
 */
package widget.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.coordinatorlayout.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public View anchorView;
    public int anchorGravity;
    /**
     * True when the XML declared layout_behavior, even if the name was empty and behavior stayed
     * null.
     */
    public boolean behaviorResolved = false;
    public Behavior behavior;
    /**
     * Behavior constructors by class name, cached per thread.
     */
    public static final ThreadLocal CONSTRUCTORS = new ThreadLocal();
    public final Rect bounds;
    public boolean blocksTouch;
    public boolean blocksNestedScroll;
    public boolean didBlockInteraction;
    public View dodgeView;
    public int dodgeInsetEdges;
    public int gravity;
    public int anchorId;
    public int insetEdge;
    public int insetLeft;
    public int insetTop;
    public int keyline;

    /**
     * The copy constructors copy only the size and margin values through super. The coordinator
     * fields get the defaults below, not the source's values.
     */
    public LayoutParams(LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        // -1 matches the default used when the keyline or anchor attribute is absent, so it marks
        // them as not set.
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.bounds = new Rect();
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.bounds = new Rect();
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.bounds = new Rect();
    }

    public LayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.bounds = new Rect();
    }

    public LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.bounds = new Rect();
        // All coordinator attributes come from one TypedArray. It is recycled only after the
        // behavior name has been read from it as well.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CoordinatorLayout_Layout);
        this.gravity = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = obtainStyledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // A layout_behavior that is present but empty leaves behavior null while behaviorResolved
        // is still true.
        boolean hasValue = obtainStyledAttributes.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        this.behaviorResolved = hasValue;
        if (hasValue) {
            String name = obtainStyledAttributes.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            Behavior resolved;
            if (TextUtils.isEmpty(name)) {
                resolved = null;
            } else {
                // Relative class names are resolved against the app package or the default package
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String defaultPackage = CoordinatorLayout.class.getPackage().getName();
                    if (!TextUtils.isEmpty(defaultPackage)) {
                        name = defaultPackage + "." + name;
                    }
                }
                try {
                    ThreadLocal local = CONSTRUCTORS;
                    // Because the map is per thread, no locking is needed, and each thread looks
                    // up each constructor at most once.
                    Map map = (Map) local.get();
                    if (map == null) {
                        map = new HashMap<>();
                        local.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // The class is loaded without being initialised here. It must have a
                        // public constructor taking (Context, AttributeSet), or getConstructor
                        // throws and inflation fails.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    // Each LayoutParams gets its own Behavior instance, built with the same
                    // context and attributes as the params.
                    resolved = (Behavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure, from a missing class to an exception inside the constructor, is
                    // rethrown with the resolved name.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
            this.behavior = resolved;
        }
        obtainStyledAttributes.recycle();
        Behavior behavior = this.behavior;
        if (behavior != null) {
            // The behavior is told about its params only after every field is set and the
            // TypedArray is recycled.
            behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Type 0 reports blocksTouch, type 1 reports blocksNestedScroll, and any other value returns
     * false.
     */
    public final boolean isBlocking(int i) {
        if (i == 0) {
            return this.blocksTouch;
        }
        if (i != 1) {
            return false;
        }
        return this.blocksNestedScroll;
    }
}
