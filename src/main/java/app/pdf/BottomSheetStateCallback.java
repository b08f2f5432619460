/*
 * Toggles MainActivity's bottomSheetActiveView as the bottom sheet changes state; the slide offset
 * is ignored.
 */
package app.pdf;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvevex.converter.shakal.MainActivity;

/**
 * Shows the overlay behind the bottom sheet only while the sheet is open.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;

    public BottomSheetStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only collapsed and hidden give GONE; expanded, dragging, settling and half-expanded all
        // show the view, so it appears as soon as a drag starts.
        activity.binding.bottomSheetActiveView.setVisibility(newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
