/*
 * Binds a four-view layout. Ids map to slots 1 to 4, and mapBindings fills a five-slot array from
 * the root. The toolbar, web view and back button go to the superclass, while the text view stays
 * local. A lock-guarded long flag is nonzero after construction until executeBindings clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvevex.converter.R;

public final class LicensesBinding extends AbstractLicensesBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.licenseToolBar, 1);
        viewIdMap.put(R.id.licensesBackIB, 2);
        viewIdMap.put(R.id.licensesTV, 3);
        viewIdMap.put(R.id.licenseWebView, 4);
    }

    public LicensesBinding(View root) {
        this(root, mapBindings(root, 5, viewIdMap));
    }

    private LicensesBinding(View root, Object[] bindings) {
        // Slots are passed out of order, 1 then 4 then 2, and slot 3 is not passed at all.
        super(root, (Toolbar) bindings[1], (WebView) bindings[4], (ImageButton) bindings[2]);
        this.dirtyFlags = -1;
        // Layout view without a field of its own
        TextView licensesTV = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag on the root lets code holding that view find this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero means hasPendingBindings reports work until executeBindings resets it.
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
