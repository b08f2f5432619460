package app.pdf;

import android.app.Dialog;
import android.media.MediaScannerConnection;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;
import com.zenvevex.converter.shakal.PDFActivity;
import runtime.AppLog;

import java.io.File;

/**
 * Applies a rename result on the UI thread. On success it updates the lists and the adapter row;
 * either way it dismisses the dialog.
 */
public final class RenameResultRunnable implements Runnable {
    public final boolean renamed;

    public final PDFActivity activity;

    public final File renamedFile;

    public final int position;

    public final Dialog renameDialog;

    public final File fileToBeRenamed;

    public RenameResultRunnable(boolean z, PDFActivity activity2, File file, int position2, Dialog renameDialog2, File fileToBeRenamed2) {
        this.renamed = z;
        this.activity = activity2;
        this.renamedFile = file;
        this.position = position2;
        this.renameDialog = renameDialog2;
        this.fileToBeRenamed = fileToBeRenamed2;
    }

    @Override
    public final void run() {
        boolean z = this.renamed;
        PDFActivity pDFActivity = this.activity;
        File file = this.renamedFile;
        int i = this.position;
        Dialog dialog = this.renameDialog;
        File file2 = this.fileToBeRenamed;
        Checks.checkNotNullParameter("this$0", pDFActivity);
        Checks.checkNotNullParameter("$renameDialog", dialog);
        Checks.checkNotNullParameter("$fileToBeRenamed", file2);
        if (z) {
            Checks.checkNotNull(file);
            // Only the new path is passed to the media scanner.
            MediaScannerConnection.scanFile(pDFActivity, new String[]{file.toString()}, null, null);
            // While searching, position refers to searchedFiles, so the full list is matched by the
            // old file's absolute path instead.
            if (pDFActivity.isSearchEnabled) {
                pDFActivity.searchedFiles.set(i, file);
                // Find the same file in the unfiltered list so it is updated there too
                int index = 0;
                int foundIndex = -1;
                for (Object next : pDFActivity.files) {
                    int nextIndex = index + 1;
                    // Guards against the int counter wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    if (Checks.areEqual(((File) next).getAbsolutePath(), file2.getAbsolutePath())) {
                        AppLog.debug("PDFActivity=> Index found in original ArrayList : " + index);
                        // The loop has no break, so if several entries match, the last one is
                        // replaced.
                        foundIndex = index;
                    }
                    index = nextIndex;
                }
                if (foundIndex != -1) {
                    pDFActivity.files.set(foundIndex, file);
                }
            } else {
                pDFActivity.files.set(i, file);
            }
            RecyclerView.Adapter pdfAdapter = pDFActivity.adapter;
            if (pdfAdapter != null) {
                // The adapter row at position is refreshed in both branches.
                pdfAdapter.notifyItemChanged(i);
            }
        }
        // The dialog closes even when the rename failed.
        dialog.dismiss();
    }
}
