/*
 * Binds a rename layout. Nine ids map to slots 1 to 9, and mapBindings fills a ten-slot array from
 * the root. Five cast views go to the superclass, while the title text and three guidelines stay
 * local. The instance lock guards a long flag that construction leaves nonzero and executeBindings
 * resets to 0, as hasPendingBindings reports.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenvevex.converter.R;

public final class RenameBinding extends AbstractRenameBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.renameDialogView, 1);
        viewIdMap.put(R.id.renameTitleTV, 2);
        viewIdMap.put(R.id.renameInput, 3);
        // The view with id renameClearIV fills slot 4, which the constructor passes on as the
        // superclass's renameClearButton.
        viewIdMap.put(R.id.renameClearIV, 4);
        viewIdMap.put(R.id.cancelBtn, 5);
        viewIdMap.put(R.id.okBtn, 6);
        viewIdMap.put(R.id.leftGuideLine, 7);
        viewIdMap.put(R.id.topGuideLine, 8);
        viewIdMap.put(R.id.rightGuideLine, 9);
    }

    public RenameBinding(View root) {
        this(root, mapBindings(root, 10, viewIdMap));
    }

    private RenameBinding(View root, Object[] bindings) {
        // Slots 5 and 6 are both AppCompatButton, so swapping them would still compile but would
        // wire cancel and ok the wrong way round.
        super(root, (AppCompatButton) bindings[5], (AppCompatButton) bindings[6], (ImageView) bindings[4], (View) bindings[1], (EditText) bindings[3]);
        this.dirtyFlags = -1;
        // Layout views without a field of their own
        Guideline leftGuideLine = (Guideline) bindings[7];
        TextView renameTitleTV = (TextView) bindings[2];
        Guideline rightGuideLine = (Guideline) bindings[9];
        Guideline topGuideLine = (Guideline) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag on the root lets code holding that view retrieve this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero means hasPendingBindings reports work until executeBindings resets it.
            this.dirtyFlags = 1;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes the same lock as hasPendingBindings and the constructor.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
