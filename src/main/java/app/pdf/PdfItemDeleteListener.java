/*
 * Reacts to a delete request for a list item by its position, with the host decided by kind. For
 * kind 0 on MainActivity, it drops the selected image at once and refreshes the grid. For other
 * kinds on PDFActivity, it asks for confirmation first. Only the dialog's yes button deletes the
 * PDF file, through DialogClickListener kind 2.
 */
package app.pdf;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.MainActivity;
import com.zenvevex.converter.shakal.PDFActivity;

import java.io.File;

import checks.Checks;
import common.DialogParams;
import dialogs.DialogBuilder;
import listeners.OnItemDeleteListener;

public final class PdfItemDeleteListener implements OnItemDeleteListener {
    public final int kind;
    public final BaseActivity host;

    public PdfItemDeleteListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemDeleteRequested(int position) {
        int kind = this.kind;
        BaseActivity baseActivity = this.host;
        switch (kind) {
            case 0:
                // Kind 0 casts the host to MainActivity, and any other kind expects a PDFActivity.
                MainActivity mainActivity = (MainActivity) baseActivity;
                // Removal is by index, so position must be in range. When the list becomes empty,
                // showInstructions switches the screen back.
                mainActivity.imageUris.remove(position);
                RecyclerView.Adapter adapter = mainActivity.imageAdapter;
                if (adapter != null) {
                    // A full refresh rather than notifyItemRemoved, so every item is bound again
                    // after the indexes shift.
                    adapter.notifyDataSetChanged();
                }
                if (mainActivity.imageUris.size() == 0) {
                    MainActivity.showInstructions(mainActivity);
                    return;
                }
                return;
            default:
                PDFActivity pdfActivity = (PDFActivity) baseActivity;
                // While isSearchEnabled is true, position indexes searchedFiles, otherwise files.
                File file = pdfActivity.isSearchEnabled ? (File) pdfActivity.searchedFiles.get(position) : (File) pdfActivity.files.get(position);
                Checks.checkNotNullExpressionValue("if (isSearchEnabled) {\n \u2026yList[position]\n        }", file);
                String message = pdfActivity.getString(R.string.delete_confirmation_text, file.getName());
                Checks.checkNotNullExpressionValue("getString(R.string.delet\u2026text, fileToDeleted.name)", message);
                DialogBuilder dialogBuilder = BaseActivity.buildMessageDialog(pdfActivity, message, 2);
                String string = pdfActivity.getString(R.string.yes);
                // The selected File is the payload, and kind 2 sends the yes click to
                // DeleteFileCoroutine.
                DialogClickListener dialogClickListener = new DialogClickListener(pdfActivity, file, 2);
                DialogParams dialogParams = dialogBuilder.params;
                dialogParams.positiveText = string;
                dialogParams.positiveListener = dialogClickListener;
                String string2 = pdfActivity.getString(R.string.no);
                dialogParams.negativeText = string2;
                // The no button has no handler, so the file is left as it is.
                dialogParams.negativeListener = null;
                // Showing a dialog on a finishing activity can fail with a bad window token, so
                // the dialog is skipped then.
                if (!pdfActivity.isFinishing()) {
                    dialogBuilder.create().show();
                    return;
                }
                return;
        }
    }
}
