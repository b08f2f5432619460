/*
 * Binds a layout with a toolbar, a search field, a list and a container. Eleven view ids map to
 * slots 1 to 11, and mapBindings fills a twelve-slot array. Seven cast views go to the superclass
 * and four stay local. The constructor leaves a lock-guarded long flag nonzero, executeBindings
 * sets it to 0, and hasPendingBindings reports whether it is still nonzero.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenvevex.converter.R;

public final class PdfBinding extends AbstractPdfBinding {
    /**
     * Static and shared; slot 0 is left out, so the highest slot, 11, plus one gives the 12 used
     * below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.pdfToolBar, 1);
        viewIdMap.put(R.id.pdfBackIB, 2);
        viewIdMap.put(R.id.pdfTitleTV, 3);
        viewIdMap.put(R.id.searchCV, 4);
        viewIdMap.put(R.id.searchInput, 5);
        viewIdMap.put(R.id.searchClearIV, 6);
        viewIdMap.put(R.id.pdfDocumentsRV, 7);
        viewIdMap.put(R.id.instructionsTV, 8);
        viewIdMap.put(R.id.adsLayout, 9);
        viewIdMap.put(R.id.leftGuideLine, 10);
        viewIdMap.put(R.id.rightGuideLine, 11);
    }

    public PdfBinding(View root) {
        this(root, mapBindings(root, 12, viewIdMap));
    }

    private PdfBinding(View root, Object[] bindings) {
        // Passed as slots 9, 8, 2, 7, 1, 6 and 5, not in slot order; slots 3, 4, 10 and 11 become
        // the locals below.
        super(root, (ConstraintLayout) bindings[9], (TextView) bindings[8], (ImageButton) bindings[2], (RecyclerView) bindings[7], (Toolbar) bindings[1], (ImageView) bindings[6], (EditText) bindings[5]);
        this.dirtyFlags = -1;
        // Layout views without a field of their own
        Guideline leftGuideLine = (Guideline) bindings[10];
        TextView pdfTitleTV = (TextView) bindings[3];
        Guideline rightGuideLine = (Guideline) bindings[11];
        MaterialCardView searchCV = (MaterialCardView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag on the root lets code that holds that view look this binding up.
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
