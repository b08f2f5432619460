/*
 * Works out the pixel width and height that a view offers for an image, with padding removed. It
 * tries the layout params size first, then the measured size, then the screen's longer side for
 * WRAP_CONTENT. It returns 0 when no size is known yet.
 */
package app.target;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

import com.bumptech.glide.util.Preconditions;
import widget.coordinator.PreDrawListener;

public final class SizeDeterminer {
    /**
     * This is computed once from the default display and shared by every instance.
     */
    public static Integer maxDisplayLength;
    public final ArrayList callbacks = new ArrayList();
    public final View view;
    public PreDrawListener layoutListener;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    /**
     * Example: with a param size of 200 and padding of 20, the result is 180. With MATCH_PARENT
     * (-1) and padding of 20, the param size gives -21, so a measured size of 500 gives 480. With
     * WRAP_CONTENT (-2) on a view that is not measured yet, the screen fallback applies.
     */
    public final int getTargetDimension(int viewSize, int paramSize, int padding) {
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.view;
        // The screen-size fallback is used only when no layout is pending, so that a coming layout
        // gets the chance to supply a real size first.
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable("ViewTarget", Log.INFO)) {
                Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }
            Context context = view.getContext();
            if (maxDisplayLength == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Preconditions.checkNotNull(windowManager);
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                // The longer display side is used, so the size also fits the screen after
                // rotation.
                maxDisplayLength = Math.max(point.x, point.y);
            }
            return maxDisplayLength;
        }
        // 0 means no usable size is known yet.
        return 0;
    }

    public final int getTargetHeight() {
        View view = this.view;
        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params count as a param size of 0, so the measured height decides.
        return getTargetDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, verticalPadding);
    }

    public final int getTargetWidth() {
        View view = this.view;
        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return getTargetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, horizontalPadding);
    }
}
