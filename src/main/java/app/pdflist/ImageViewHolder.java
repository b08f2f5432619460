/*
 * Holds the three image views of a home_row row: the picture, the delete control and the reorder
 * handle. They are found by id once, at construction. The checks throw if an id is missing, and
 * the casts throw if a view is not an ImageView.
 */
package app.pdflist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

import com.zenvevex.converter.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    /**
     * ImageAdapter attaches the drag-starting touch listener to this view.
     */
    public final ImageView reorderView;
    /**
     * ImageAdapter attaches the delete click listener to this view.
     */
    public final ImageView deleteView;

    public ImageViewHolder(View root) {
        super(root);
        View imageById = root.findViewById(R.id.imageIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.imageIV)", imageById);
        this.imageView = (ImageView) imageById;
        View deleteById = root.findViewById(R.id.deleteIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.deleteIV)", deleteById);
        this.deleteView = (ImageView) deleteById;
        View reorderById = root.findViewById(R.id.reOrderIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.reOrderIV)", reorderById);
        this.reorderView = (ImageView) reorderById;
    }
}
