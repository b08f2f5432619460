/*
 * Handles all four per-row buttons with one click listener, chosen by the actionId fixed at
 * construction. Id 0 shares, 1 opens, 2 shows a rename dialog, and any other value deletes. Share,
 * open and rename first cast the adapter's host to PdfItemDeleteListener and do nothing when its
 * kind is 0. Otherwise they use its host field as a PDFActivity and take the file from
 * searchedFiles when search is on, else from files. Delete calls onItemDeleteRequested whatever
 * the kind.
 */
package app.pdflist;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.PDFActivity;

import java.io.File;

import bindings.AbstractRenameBinding;

import app.pdf.PdfItemDeleteListener;
import app.pdf.RenameClickListener;

import checks.Checks;
import listeners.ButtonClickListener;
import helpers.ToastHelper;

public final class RowActionListener implements View.OnClickListener {
    /**
     * 0 share, 1 open, 2 rename; every other value falls to the delete branch.
     */
    public final int actionId;
    public final FileListAdapter adapter;
    /**
     * Index into whichever list the activity has active at click time, so it must still be in
     * range there or get() throws.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        int i = position;
        FileListAdapter listAdapter = adapter;
        switch (actionId) {
            case 0:
                Checks.checkNotNullParameter("this$0", listAdapter);
                PdfItemDeleteListener pdfItemDeleteListener = (PdfItemDeleteListener) listAdapter.host;
                switch (pdfItemDeleteListener.kind) {
                    case 0:
                        break;
                    default:
                        PDFActivity pdfActivity = (PDFActivity) pdfItemDeleteListener.host;
                        // Search mode reads the filtered list, so the position refers to
                        // searchedFiles rather than files.
                        File current = pdfActivity.isSearchEnabled ? (File) pdfActivity.searchedFiles.get(i) : (File) pdfActivity.files.get(i);
                        Checks.checkNotNullExpressionValue("if (isSearchEnabled) {\n …yList[position]\n        }", current);
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("application/pdf");
                            // On API 24+ a content URI from FileProvider is used, whose authority
                            // is the package name plus ".fileProvider" and must match the declared
                            // provider; older versions pass a plain file URI.
                            intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(pdfActivity, pdfActivity.getPackageName() + ".fileProvider", current) : Uri.fromFile(current));
                            pdfActivity.startActivity(Intent.createChooser(intent, pdfActivity.getString(R.string.share_via)));
                            break;
                        } catch (Exception e) {
                            if (!pdfActivity.isFinishing()) {
                                ToastHelper.show(Toast.LENGTH_SHORT, pdfActivity.getString(R.string.no_apps_found_to_share));
                                break;
                            } else {
                                break;
                            }
                        }
                }
                return;
            case 1:
                Checks.checkNotNullParameter("this$0", listAdapter);
                PdfItemDeleteListener pdfItemDeleteListener2 = (PdfItemDeleteListener) listAdapter.host;
                switch (pdfItemDeleteListener2.kind) {
                    case 0:
                        break;
                    default:
                        PDFActivity pdfActivity2 = (PDFActivity) pdfItemDeleteListener2.host;
                        File file = pdfActivity2.isSearchEnabled ? (File) pdfActivity2.searchedFiles.get(i) : (File) pdfActivity2.files.get(i);
                        Checks.checkNotNullExpressionValue("if (isSearchEnabled) sea…fFilesArrayList[position]", file);
                        // Opening is delegated entirely to the activity with the resolved File.
                        pdfActivity2.openPdfFile(file);
                        break;
                }
                return;
            case 2:
                Checks.checkNotNullParameter("this$0", listAdapter);
                PdfItemDeleteListener pdfItemDeleteListener3 = (PdfItemDeleteListener) listAdapter.host;
                switch (pdfItemDeleteListener3.kind) {
                    case 0:
                        break;
                    default:
                        PDFActivity pdfActivity3 = (PDFActivity) pdfItemDeleteListener3.host;
                        Dialog dialog = new Dialog(pdfActivity3);
                        dialog.setCancelable(true);
                        // This layout is replaced a few lines later by the binding's root view,
                        // which is the one the dialog actually shows.
                        dialog.setContentView(R.layout.rename_dialog);
                        dialog.setCanceledOnTouchOutside(false);
                        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
                        View inflate = pdfActivity3.getLayoutInflater().inflate(R.layout.rename_dialog, null, false);
                        // The binding wraps a freshly inflated view, so its renameInput, okButton
                        // and other fields refer to that view.
                        AbstractRenameBinding abstractRenameBinding = (AbstractRenameBinding) mapper.getDataBinder(inflate, R.layout.rename_dialog);
                        Checks.checkNotNullExpressionValue("inflate(layoutInflater)", abstractRenameBinding);
                        dialog.setContentView(abstractRenameBinding.root);
                        String name = pdfActivity3.isSearchEnabled ? ((File) pdfActivity3.searchedFiles.get(i)).getName() : ((File) pdfActivity3.files.get(i)).getName();
                        Checks.checkNotNullExpressionValue("oldFileName", name);
                        int dotIndex = name.lastIndexOf(".");
                        // Strips the extension, e.g. "report.pdf" has its last dot at 6, giving
                        // "report"; the name must contain a dot.
                        String substring = name.substring(0, dotIndex);
                        Checks.checkNotNullExpressionValue("this as java.lang.String…ing(startIndex, endIndex)", substring);
                        EditText editText = abstractRenameBinding.renameInput;
                        editText.setText(substring);
                        // Places the cursor at the end of the prefilled name.
                        editText.setSelection(editText.getText().length());
                        // The listener gets the position and the old base name along with the
                        // binding and dialog, which it needs to rename and close.
                        abstractRenameBinding.okButton.setOnClickListener(new RenameClickListener(pdfActivity3, i, abstractRenameBinding, substring, dialog));
                        abstractRenameBinding.renameClearButton.setOnClickListener(new ButtonClickListener(4, abstractRenameBinding));
                        abstractRenameBinding.cancelButton.setOnClickListener(new DelegatingClickListener(pdfActivity3, 1, dialog));
                        // Skips showing the dialog when the activity is finishing, since its
                        // window may already be going away.
                        if (!pdfActivity3.isFinishing()) {
                            dialog.show();
                        }
                        break;
                }
                return;
            default:
                Checks.checkNotNullParameter("this$0", listAdapter);
                ((PdfItemDeleteListener) listAdapter.host).onItemDeleteRequested(i);
                return;
        }
    }

    /**
     * Arguments arrive as adapter, position, actionId, which is the order FileListAdapter passes
     * them.
     */
    public RowActionListener(FileListAdapter adapter, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.position = position;
    }


}
