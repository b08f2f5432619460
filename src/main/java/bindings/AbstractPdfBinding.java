/*
 * Stores, as final fields set once in the constructor, the saved files screen views that code
 * works with, from the search box to the document list and ads area. PdfBinding casts each one
 * from its bindings slots, and the remaining layout views stay local there.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the saved files screen views used from code.
 */
public abstract class AbstractPdfBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ConstraintLayout adsLayout;
    /**
     * Comes from slot 7 of PdfBinding; no adapter or layout manager is set on it here.
     */
    public final RecyclerView pdfDocumentsRecyclerView;
    public final Toolbar pdfToolbar;
    /**
     * Typed ImageView, not ImageButton, so PdfBinding's cast of slot 6 needs a layout view
     * compatible with ImageView.
     */
    public final ImageView searchClearButton;
    public final TextView instructionsTextView;
    public final EditText searchInput;

    /**
     * Parameter order differs from field order. It starts with adsLayout and instructionsTextView,
     * and PdfBinding passes slots to match.
     */
    public AbstractPdfBinding(View root, ConstraintLayout adsLayout, TextView instructionsTextView,
                              ImageButton backButton, RecyclerView pdfDocumentsRecyclerView,
                              Toolbar pdfToolbar, ImageView searchClearButton, EditText searchInput) {
        super(root);
        this.adsLayout = adsLayout;
        this.instructionsTextView = instructionsTextView;
        this.backButton = backButton;
        this.pdfDocumentsRecyclerView = pdfDocumentsRecyclerView;
        this.pdfToolbar = pdfToolbar;
        this.searchClearButton = searchClearButton;
        this.searchInput = searchInput;
    }
}
