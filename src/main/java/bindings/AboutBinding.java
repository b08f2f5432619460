/*
 * Binds the about screen's layout. A static table gives each of eleven view ids a slot from 1 to
 * 11, and the constructor has mapBindings fill a twelve-slot array from the root view. It then
 * casts the slots and hands them either to the superclass fields or to locals. A long flag,
 * guarded by the instance's own lock, tracks pending work: construction leaves it nonzero,
 * executeBindings clears it, and hasPendingBindings reports whether it is still nonzero.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenvevex.converter.R;

public final class AboutBinding extends AbstractAboutBinding {
    /**
     * Id-to-slot table shared by every instance; slot 0 is never assigned here, so the highest
     * slot, 11, plus one gives the array size of 12 used below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.aboutToolBar, 1);
        viewIdMap.put(R.id.aboutBackIB, 2);
        viewIdMap.put(R.id.aboutTitleTV, 3);
        viewIdMap.put(R.id.appIconIV, 4);
        viewIdMap.put(R.id.appNameTV, 5);
        viewIdMap.put(R.id.versionTV, 6);
        viewIdMap.put(R.id.licensesTV, 7);
        viewIdMap.put(R.id.privacyPolicyTV, 8);
        viewIdMap.put(R.id.feedbackAndSuggestionsTV, 9);
        viewIdMap.put(R.id.leftGuideLine, 10);
        viewIdMap.put(R.id.rightGuideLine, 11);
    }

    public AboutBinding(View root) {
        this(root, mapBindings(root, 12, viewIdMap));
    }

    private AboutBinding(View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order: back button from slot
        // 2, toolbar from 1, then feedback 9, licenses 7, privacy 8 and version 6.
        super(root, (ImageButton) bindings[2], (Toolbar) bindings[1], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        // Layout views without a field of their own
        TextView aboutTitleTV = (TextView) bindings[3];
        ImageView appIconIV = (ImageView) bindings[4];
        TextView appNameTV = (TextView) bindings[5];
        Guideline leftGuideLine = (Guideline) bindings[10];
        Guideline rightGuideLine = (Guideline) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report pending work until executeBindings
            // resets it to 0.
            this.dirtyFlags = 1;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
