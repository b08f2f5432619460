/*
 * Binds a layout of a text view, a container, five star images and two guidelines. Nine ids map to
 * slots 1 to 9, and mapBindings fills a ten-slot array. Every view is cast into a local because
 * the superclass takes only the root. The long flag, read and written under the instance lock,
 * stays nonzero from construction until executeBindings resets it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenvevex.converter.R;

public final class RateBinding extends AbstractRateBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.rateTextView, 1);
        viewIdMap.put(R.id.ratingBarLayout, 2);
        viewIdMap.put(R.id.starOne, 3);
        viewIdMap.put(R.id.starTwo, 4);
        viewIdMap.put(R.id.starThree, 5);
        viewIdMap.put(R.id.starFour, 6);
        viewIdMap.put(R.id.starFive, 7);
        viewIdMap.put(R.id.leftGuideLine, 8);
        viewIdMap.put(R.id.rightGuideLine, 9);
    }

    public RateBinding(View root) {
        // 10 is the top slot, 9 for rightGuideLine, plus one.
        this(root, mapBindings(root, 10, viewIdMap));
    }

    private RateBinding(View root, Object[] bindings) {
        // Only the root reaches the superclass; no view from the array is kept in a field, so
        // callers can get none of them from this binding.
        super(root);
        this.dirtyFlags = -1;
        // Layout views without a field of their own
        Guideline leftGuideLine = (Guideline) bindings[8];
        TextView rateTextView = (TextView) bindings[1];
        ConstraintLayout ratingBarLayout = (ConstraintLayout) bindings[2];
        Guideline rightGuideLine = (Guideline) bindings[9];
        // The stars come from slots 3 to 7 in order one to five, though the locals are declared in
        // name order.
        ImageView starFive = (ImageView) bindings[7];
        ImageView starFour = (ImageView) bindings[6];
        ImageView starOne = (ImageView) bindings[3];
        ImageView starThree = (ImageView) bindings[5];
        ImageView starTwo = (ImageView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
