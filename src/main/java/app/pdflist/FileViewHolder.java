/*
 * Keeps direct references to the seven child views of one file row. Each view is looked up once,
 * when the holder is built, so binding a row never repeats findViewById. Every found view is
 * passed to Checks.checkNotNullExpressionValue, labelled with its lookup expression, and then
 * cast. The casts must match the widget types in the row layout.
 */
package app.pdflist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevex.converter.R;

import checks.Checks;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateModified;
    public final TextView fileName;
    /**
     * Only this control is cast to AppCompatButton; rename and delete are cast to TextView, so
     * changing a widget type in the layout means changing its cast here.
     */
    public final AppCompatButton openBtn;
    public final TextView renameBtn;
    public final TextView deleteBtn;
    public final TextView size;
    public final ImageView shareIV;

    /**
     * The view is expected to be the row inflated from R.layout.pdf_document_row by
     * FileListAdapter, since all seven IDs are read from it.
     */
    public FileViewHolder(View view) {
        super(view);
        View fileNameView = view.findViewById(R.id.fileNameTV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.fileNameTV)", fileNameView);
        this.fileName = (TextView) fileNameView;
        View dateModifiedView = view.findViewById(R.id.dateModifiedTV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.dateModifiedTV)", dateModifiedView);
        this.dateModified = (TextView) dateModifiedView;
        View sizeView = view.findViewById(R.id.sizeTV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.sizeTV)", sizeView);
        this.size = (TextView) sizeView;
        View shareView = view.findViewById(R.id.shareIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.shareIV)", shareView);
        // The share control is an ImageView, unlike the text-based rename and delete controls.
        this.shareIV = (ImageView) shareView;
        View openView = view.findViewById(R.id.openBtn);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.openBtn)", openView);
        this.openBtn = (AppCompatButton) openView;
        View renameView = view.findViewById(R.id.renameBtn);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.renameBtn)", renameView);
        this.renameBtn = (TextView) renameView;
        View deleteView = view.findViewById(R.id.deleteBtn);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.deleteBtn)", deleteView);
        this.deleteBtn = (TextView) deleteView;
    }


}
