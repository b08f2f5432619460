package app.pdflist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

import com.zenvevex.converter.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView reorderView;
    public final ImageView deleteView;

    /**
     * Looks each child view up once; every lookup fails fast if the row layout lacks that id.
     */
    public ImageViewHolder(View root) {
        super(root);
        View viewById = root.findViewById(R.id.imageIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.imageIV)", viewById);
        this.imageView = (ImageView) viewById;
        View viewById2 = root.findViewById(R.id.deleteIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.deleteIV)", viewById2);
        this.deleteView = (ImageView) viewById2;
        View viewById3 = root.findViewById(R.id.reOrderIV);
        Checks.checkNotNullExpressionValue("view.findViewById(R.id.reOrderIV)", viewById3);
        this.reorderView = (ImageView) viewById3;
    }
}
