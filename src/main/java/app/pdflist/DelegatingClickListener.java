/*
 * Click listener that picks its behaviour from kind. With kind 0, owner is an ImageAdapter and
 * argument is an ImageViewHolder, and a click reports the holder's current position to the
 * adapter's host as a delete request. With any other kind, owner is a PDFActivity and argument is
 * a Dialog, and a click dismisses that dialog.
 */
package app.pdflist;

import android.app.Dialog;
import android.view.View;

import app.pdf.PdfItemDeleteListener;

import checks.Checks;

import com.zenvevex.converter.shakal.PDFActivity;

public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * 0 selects the delete-row branch; every other value selects the dialog branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object owner = this.owner;
        switch (kind) {
            case 0:
                ImageAdapter adapter = (ImageAdapter) owner;
                ImageViewHolder holder = (ImageViewHolder) argument;
                Checks.checkNotNullParameter("this$0", adapter);
                Checks.checkNotNullParameter("$holder", holder);
                // The position is read at click time, not at bind time, so it follows any moves
                // since binding. It is -1 (RecyclerView.NO_POSITION) when the holder is no longer
                // bound.
                int position = holder.getAdapterPosition();
                ((PdfItemDeleteListener) adapter.host).onItemDeleteRequested(position);
                break;
            default:
                PDFActivity pdfActivity = (PDFActivity) owner;
                Dialog dialog = (Dialog) argument;
                Checks.checkNotNullParameter("this$0", pdfActivity);
                Checks.checkNotNullParameter("$renameDialog", dialog);
                // The dialog is dismissed only while the activity is not finishing and the dialog
                // is still showing; otherwise the click does nothing.
                if (!pdfActivity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                    break;
                }
                break;
        }
    }

    public DelegatingClickListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
