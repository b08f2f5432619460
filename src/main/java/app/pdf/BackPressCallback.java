/*
 * Handles system back for two screens, chosen by kind: kind 1 treats the host as MainActivity and
 * closes its bottom sheet when expanded or finishes otherwise; every other kind treats the host as
 * PDFActivity and replays its back button's click listener.
 */
package app.pdf;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvevex.converter.shakal.MainActivity;
import com.zenvevex.converter.shakal.PDFActivity;

/**
 * Back press: kind 1 collapses MainActivity's open bottom sheet, else leaves; kind 2 does what
 * PDFActivity's back button does.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final BaseActivity host;

    public BackPressCallback(BaseActivity host, int kind) {
        // Passing true registers the callback enabled, so it takes back presses from the start.
        super(true);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            MainActivity mainActivity = (MainActivity) host;
            if (mainActivity.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                new MainActivityClickListener(mainActivity, 0).onClick(mainActivity.binding.closeIV);
            } else {
                mainActivity.finish();
            }
        } else {
            PDFActivity pdfActivity = (PDFActivity) host;
            new PdfActivityClickListener(pdfActivity, 0).onClick(pdfActivity.binding.backButton);
        }
    }
}
