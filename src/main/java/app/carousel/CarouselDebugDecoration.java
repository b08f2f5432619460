/*
 * Draws a vertical line over the RecyclerView for each entry in keylines, at the keyline's loc
 * coordinate, from the layout manager's top padding down to its height minus its bottom padding.
 * Each line's colour is a magenta-to-blue blend whose blue weight is 0, so every line comes out
 * magenta. The list starts empty and unmodifiable, so nothing is drawn until keylines is replaced
 * with a list of Keyline objects.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.zenvevex.converter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * The list is raw but onDrawOver casts it to Keyline elements, so any other element type fails
     * there with a ClassCastException.
     */
    public List keylines;

    public CarouselDebugDecoration() {
        this.keylines = Collections.unmodifiableList(new ArrayList<>());
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // This replaces the constructor's stroke width of 5 with the dimension resource on every
        // draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) keylines) {
            // blend of magenta and blue at a fixed ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            // With an inverse ratio of 1, each channel keeps magenta's value. For example, red is
            // 255 * 1 + blue's red 0 * 0 = 255, and alpha is 255 * 1 + 255 * 0 = 255.
            float startAlpha = Color.alpha(Color.MAGENTA) * inverseRatio;
            float alpha = Color.alpha(Color.BLUE) * 0.0f + startAlpha;
            float startRed = Color.red(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0f + startRed;
            float startGreen = Color.green(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0f + startGreen;
            float startBlue = Color.blue(Color.MAGENTA) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(Color.BLUE) * 0.0f + startBlue)));
            // This assumes the RecyclerView uses a CarouselLayoutManager; any other layout manager
            // throws a ClassCastException here.
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            float top = layoutManager.getPaddingTop();
            // Each line is drawn at its keyline's location.
            canvas.drawLine(keyline.loc, top, keyline.loc, layoutManager.getHeight() - layoutManager.getPaddingBottom(), paint);
        }
    }
}
