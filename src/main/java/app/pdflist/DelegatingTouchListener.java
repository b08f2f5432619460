package app.pdflist;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.pdf.BaseActivity;

import checks.Checks;

import com.zenvevex.converter.shakal.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Touch listener class serving two actions chosen by kind: 0 starts a drag from the reorder
 * handle; any other value handles the rating dialog.
 */
public final class DelegatingTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final int i = this.kind;
        final Object arg = this.argument;
        final Object obj2 = this.owner;
        switch (i) {
            case 0:
                ImageAdapter adapter2 = (ImageAdapter) obj2;
                ImageViewHolder holder2 = (ImageViewHolder) arg;
                Checks.checkParameterNotNull("this$0", adapter2);
                Checks.checkParameterNotNull("$holder", holder2);
                Checks.checkParameterNotNull("motionEvent", motionEvent);
                // Only a down event (masked action 0) starts the drag, yet every event is consumed
                // by returning true.
                if (motionEvent.getActionMasked() == 0) {
                    ItemTouchHelper itemTouchHelper = adapter2.clickHandler.activity.itemTouchHelper;
                    itemTouchHelper.startDrag(holder2);
                }
                return true;
            default:
                BaseActivity baseActivity = (MainActivity) obj2;
                Ref.ObjectRef ratingDialogRef = (Ref.ObjectRef) arg;
                int n = MainActivity.START_STATE;
                Checks.checkParameterNotNull("this$0", baseActivity);
                Checks.checkParameterNotNull("$ratingDialog", ratingDialogRef);
                // The never-show flag is written before the dialog closes and the store opens.
                baseActivity.getSettings().getPreferences().edit().putBoolean("neverShowRatingDialog", true).apply();
                Dialog dialog = (Dialog) ratingDialogRef.element;
                // The dialog reference may still be null when the touch arrives; then only the
                // dismiss is skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                baseActivity.openPlayStore();
                return true;
        }
    }

    public DelegatingTouchListener(Object object, int n, Object object2) {
        this.kind = n;
        this.owner = object;
        this.argument = object2;
    }
}
