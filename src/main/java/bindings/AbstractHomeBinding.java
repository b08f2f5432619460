/*
 * Exposes eighteen views of the home layout as final fields: cards, buttons, a toolbar, a recycler
 * list, text inputs with their wrapper, a switch, a radio group and several containers. All are
 * assigned once in the constructor, after the root view is passed to ViewDataBinding, and cannot
 * be reassigned afterwards.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    public final ConstraintLayout adsLayout;
    /**
     * Typed only as View, so any view class in the layout can fill this field.
     */
    public final View bottomSheetActiveView;
    public final ConstraintLayout bottomSheetLayout;
    public final MaterialCardView cameraCV;
    public final ImageButton closeIV;
    public final AppCompatButton convertBtn;
    public final MaterialCardView galleryCV;
    public final Toolbar homeToolBar;
    public final RadioGroup imageQualityRG;
    public final RecyclerView imageRV;
    public final TextView instructionsTV;
    public final ConstraintLayout makePDFLayout;
    /**
     * Of the quality radio buttons only this one has a field; the group that holds the choice is
     * imageQualityRG.
     */
    public final MaterialRadioButton mediumRB;
    public final EditText pdfFileNameInput;
    public final EditText pdfPasswordInput;
    /**
     * The password text field and its TextInputLayout wrapper are separate fields, so both the
     * text and the wrapper can be reached directly.
     */
    public final TextInputLayout pdfPasswordInputLayout;
    public final SwitchMaterial pdfPasswordSwitch;
    public final ImageButton savedFilesIB;

    /**
     * Parameters follow field order, which is alphabetical by name, so a subclass must pass its
     * views in that order; swapping two of the same type, such as the two EditTexts, would still
     * compile but would store each in the other's field.
     */
    public AbstractHomeBinding(View root, ConstraintLayout adsLayout, View bottomSheetActiveView, ConstraintLayout bottomSheetLayout, MaterialCardView cameraCV, ImageButton closeIV, AppCompatButton convertBtn, MaterialCardView galleryCV, Toolbar homeToolBar, RadioGroup imageQualityRG, RecyclerView imageRV, TextView instructionsTV, ConstraintLayout makePDFLayout, MaterialRadioButton mediumRB, EditText pdfFileNameInput, EditText pdfPasswordInput, TextInputLayout pdfPasswordInputLayout, SwitchMaterial pdfPasswordSwitch, ImageButton savedFilesIB) {
        super(root);
        this.adsLayout = adsLayout;
        this.bottomSheetActiveView = bottomSheetActiveView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.cameraCV = cameraCV;
        this.closeIV = closeIV;
        this.convertBtn = convertBtn;
        this.galleryCV = galleryCV;
        this.homeToolBar = homeToolBar;
        this.imageQualityRG = imageQualityRG;
        this.imageRV = imageRV;
        this.instructionsTV = instructionsTV;
        this.makePDFLayout = makePDFLayout;
        this.mediumRB = mediumRB;
        this.pdfFileNameInput = pdfFileNameInput;
        this.pdfPasswordInput = pdfPasswordInput;
        this.pdfPasswordInputLayout = pdfPasswordInputLayout;
        this.pdfPasswordSwitch = pdfPasswordSwitch;
        this.savedFilesIB = savedFilesIB;
    }
}
