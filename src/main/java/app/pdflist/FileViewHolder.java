package app.pdflist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevex.converter.R;

import checks.Checks;

/**
 * Looks up the row's child views once per inflated row, so binding only sets text and listeners.
 */
public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateModified;
    public final TextView fileName;
    public final AppCompatButton openBtn;
    public final TextView renameBtn;
    public final TextView deleteBtn;
    public final TextView size;
    public final ImageView shareIV;

    public FileViewHolder(View view) {
        super(view);
        // Each lookup is checked for null, so pdf_document_row must contain all seven ids or
        // construction fails.
        View findViewById = view.findViewById(R.id.fileNameTV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.fileNameTV)", findViewById);
        this.fileName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.dateModifiedTV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.dateModifiedTV)", findViewById2);
        this.dateModified = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.sizeTV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.sizeTV)", findViewById3);
        this.size = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.shareIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.shareIV)", findViewById4);
        this.shareIV = (ImageView) findViewById4;
        // The casts must match the layout's widget types. openBtn must be an AppCompatButton,
        // while renameBtn and deleteBtn only need to be TextViews.
        View findViewById5 = view.findViewById(R.id.openBtn);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.openBtn)", findViewById5);
        this.openBtn = (AppCompatButton) findViewById5;
        View findViewById6 = view.findViewById(R.id.renameBtn);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.renameBtn)", findViewById6);
        this.renameBtn = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.deleteBtn);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.deleteBtn)", findViewById7);
        this.deleteBtn = (TextView) findViewById7;
    }


}
