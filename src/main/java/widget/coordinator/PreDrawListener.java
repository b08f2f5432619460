/*
 * A pre-draw callback with two modes, chosen by constructor. For a CoordinatorLayout it runs the
 * layout's dependency dispatch with type 0 before every draw. For a SizeDeterminer it waits until
 * the target has a usable size, then hands that size to every pending callback and removes the
 * determiner's layoutListener from the view tree observer. Both modes return true, so no draw is
 * cancelled.
 */
package widget.coordinator;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.target.SizeDeterminer;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    /**
     * Holds the CoordinatorLayout for kind 0, or a WeakReference to the SizeDeterminer for kind 1.
     */
    public final Object target;

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.kind = 0;
        this.target = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        boolean sizeReady = false;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CoordinatorHierarchyListener.onChildViewsChanged((CoordinatorLayout) target, 0);
                return true;
            default:
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // The determiner is held weakly so this listener does not keep it alive. Once it
                // has been collected, each pre-draw does nothing.
                SizeDeterminer sizeDeterminer = (SizeDeterminer) ((WeakReference) target).get();
                if (sizeDeterminer != null) {
                    ArrayList callbacks = sizeDeterminer.callbacks;
                    if (!callbacks.isEmpty()) {
                        int targetWidth = sizeDeterminer.getTargetWidth();
                        int targetHeight = sizeDeterminer.getTargetHeight();
                        // A dimension counts as ready when it is positive or equal to
                        // Integer.MIN_VALUE. Example: width 0 and height 200 is not ready, so the
                        // callbacks wait for a later pre-draw.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            sizeReady = true;
                        }
                        if (sizeReady) {
                            // Iterates over a copy, so callbacks that change the list during
                            // onSizeReady do not break the loop.
                            Iterator it = new ArrayList(callbacks).iterator();
                            while (it.hasNext()) {
                                SizeReadyCallback listener = (SizeReadyCallback) it.next();
                                listener.onSizeReady(targetWidth, targetHeight);
                            }
                            ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
                            // removeOnPreDrawListener must not be called on an observer that is no
                            // longer alive, because it would throw IllegalStateException.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.layoutListener);
                            }
                            sizeDeterminer.layoutListener = null;
                            callbacks.clear();
                        }
                    }
                }
                return true;
        }
    }

    public PreDrawListener(SizeDeterminer sizeDeterminer) {
        this.kind = 1;
        this.target = new WeakReference(sizeDeterminer);
    }
}
