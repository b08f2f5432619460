/*
 * Binds the home layout. A static table maps 37 view ids to slots 1 to 37, and mapBindings fills a
 * 38-slot array from the root. The constructor casts each slot to its view type, hands eighteen
 * views to the superclass fields and keeps the rest as locals. A long flag guarded by the instance
 * lock tracks pending work: the constructor leaves it nonzero, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvevex.converter.R;

public final class HomeBinding extends AbstractHomeBinding {
    /**
     * Shared by all instances and filled once in the static block; every id maps to a distinct
     * slot, and slot 0 is left out.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 and is then set to 1 in the constructor; the code only ever tests whether it is
     * zero or nonzero.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.homeToolBar, 1);
        viewIdMap.put(R.id.homeTitleTV, 2);
        viewIdMap.put(R.id.savedFilesIB, 3);
        viewIdMap.put(R.id.cameraCV, 4);
        viewIdMap.put(R.id.cameraIV, 5);
        viewIdMap.put(R.id.cameraTV, 6);
        viewIdMap.put(R.id.galleryCV, 7);
        viewIdMap.put(R.id.galleryIV, 8);
        viewIdMap.put(R.id.galleryTV, 9);
        viewIdMap.put(R.id.imageRV, 10);
        viewIdMap.put(R.id.instructionsTV, 11);
        viewIdMap.put(R.id.makePDFLayout, 12);
        viewIdMap.put(R.id.makePDFIV, 13);
        viewIdMap.put(R.id.makePDFTV, 14);
        viewIdMap.put(R.id.adsLayout, 15);
        viewIdMap.put(R.id.bottomSheetActiveView, 16);
        viewIdMap.put(R.id.outerLeftGuideLine, 17);
        viewIdMap.put(R.id.outerRightGuideLine, 18);
        viewIdMap.put(R.id.bottomSheetLayout, 19);
        viewIdMap.put(R.id.convertOptionsTitleTV, 20);
        viewIdMap.put(R.id.closeIV, 21);
        viewIdMap.put(R.id.pdfFileNameTitleTV, 22);
        viewIdMap.put(R.id.pdfNameInputLayout, 23);
        viewIdMap.put(R.id.pdfFileNameInput, 24);
        viewIdMap.put(R.id.pdfPasswordTV, 25);
        viewIdMap.put(R.id.pdfPasswordSwitch, 26);
        viewIdMap.put(R.id.pdfPasswordInputLayout, 27);
        viewIdMap.put(R.id.pdfPasswordInput, 28);
        viewIdMap.put(R.id.imageQualityTV, 29);
        viewIdMap.put(R.id.imageQualityRG, 30);
        viewIdMap.put(R.id.originalRB, 31);
        viewIdMap.put(R.id.lowRB, 32);
        viewIdMap.put(R.id.mediumRB, 33);
        viewIdMap.put(R.id.highRB, 34);
        viewIdMap.put(R.id.leftGuideLine, 35);
        viewIdMap.put(R.id.rightGuideLine, 36);
        viewIdMap.put(R.id.convertBtn, 37);
    }

    public HomeBinding(View root) {
        // 38 is the top slot, 37 for convertBtn, plus one; a view id added with a higher slot
        // needs this size raised, or its cast would index past the end of the array.
        this(root, mapBindings(root, 38, viewIdMap));
    }

    private HomeBinding(View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order:
        // adsLayout comes first from slot 15 and savedFilesIB last from slot 3. Adding a view
        // therefore means editing the map, this call and the superclass together.
        super(root, (ConstraintLayout) bindings[15], (View) bindings[16], (ConstraintLayout) bindings[19], (MaterialCardView) bindings[4], (ImageButton) bindings[21], (AppCompatButton) bindings[37], (MaterialCardView) bindings[7], (Toolbar) bindings[1], (RadioGroup) bindings[30], (RecyclerView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[12], (MaterialRadioButton) bindings[33], (EditText) bindings[24], (EditText) bindings[28], (TextInputLayout) bindings[27], (SwitchMaterial) bindings[26], (ImageButton) bindings[3]);
        this.dirtyFlags = -1;
        // Layout views without a field of their own
        ImageView cameraIV = (ImageView) bindings[5];
        TextView cameraTV = (TextView) bindings[6];
        TextView convertOptionsTitleTV = (TextView) bindings[20];
        ImageView galleryIV = (ImageView) bindings[8];
        TextView galleryTV = (TextView) bindings[9];
        MaterialRadioButton highRB = (MaterialRadioButton) bindings[34];
        TextView homeTitleTV = (TextView) bindings[2];
        TextView imageQualityTV = (TextView) bindings[29];
        Guideline leftGuideLine = (Guideline) bindings[35];
        MaterialRadioButton lowRB = (MaterialRadioButton) bindings[32];
        ImageView makePDFIV = (ImageView) bindings[13];
        TextView makePDFTV = (TextView) bindings[14];
        MaterialRadioButton originalRB = (MaterialRadioButton) bindings[31];
        Guideline outerLeftGuideLine = (Guideline) bindings[17];
        Guideline outerRightGuideLine = (Guideline) bindings[18];
        TextView pdfFileNameTitleTV = (TextView) bindings[22];
        TextInputLayout pdfNameInputLayout = (TextInputLayout) bindings[23];
        TextView pdfPasswordTV = (TextView) bindings[25];
        Guideline rightGuideLine = (Guideline) bindings[36];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a keyed tag, so code that holds only the root view
        // can retrieve it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report pending work.
            this.dirtyFlags = 1;
        }
        // Runs after the flag is set to 1 and the tag is stored, so both are already in place when
        // it is called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes the same lock as hasPendingBindings, so a reader never sees a half-applied reset.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and the constructor use to write.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
