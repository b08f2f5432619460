/*
 * Applies a finished rename on the UI thread. On success it asks the media scanner to index the
 * new path, puts the new File into the activity's lists and refreshes the adapter row at position.
 * In every case it dismisses the rename dialog. The fields carry the outcome from RenameFileTask,
 * and renamedFile may be null when renamed is false.
 */
package app.pdf;

import android.app.Dialog;
import android.media.MediaScannerConnection;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import checks.Checks;
import com.zenvevex.converter.shakal.PDFActivity;
import runtime.AppLog;

import java.io.File;

public final class RenameResultRunnable implements Runnable {
    public final boolean renamed;

    public final PDFActivity activity;

    public final File renamedFile;

    public final int position;

    public final Dialog renameDialog;

    public final File fileToBeRenamed;

    public RenameResultRunnable(boolean renamed, PDFActivity activity, File renamedFile, int position, Dialog renameDialog, File fileToBeRenamed) {
        this.renamed = renamed;
        this.activity = activity;
        this.renamedFile = renamedFile;
        this.position = position;
        this.renameDialog = renameDialog;
        this.fileToBeRenamed = fileToBeRenamed;
    }

    @Override
    public final void run() {
        boolean renamed = this.renamed;
        PDFActivity pdfActivity = this.activity;
        File renamedFile = this.renamedFile;
        int position = this.position;
        Dialog dialog = this.renameDialog;
        File fileToBeRenamed = this.fileToBeRenamed;
        Checks.checkNotNullParameter("this$0", pdfActivity);
        Checks.checkNotNullParameter("$renameDialog", dialog);
        Checks.checkNotNullParameter("$fileToBeRenamed", fileToBeRenamed);
        if (renamed) {
            Intrinsics.checkNotNull(renamedFile);
            // Only the new path is passed to the scanner. The scan runs asynchronously and has no
            // completion callback here.
            MediaScannerConnection.scanFile(pdfActivity, new String[]{renamedFile.toString()}, null, null);
            // While searching, position refers to searchedFiles, so the full list is matched by the
            // old file's absolute path instead.
            if (pdfActivity.isSearchEnabled) {
                pdfActivity.searchedFiles.set(position, renamedFile);
                // Find the same file in the unfiltered list so it is updated there too
                int index = 0;
                // Stays -1 if the old path is not in files, and then only searchedFiles changes.
                // The loop does not stop at a match, so the last matching index wins. Example:
                // searchedFiles [b], files [a, b, c] and position 0 give searchedFiles [b'] and
                // files [a, b', c].
                int foundIndex = -1;
                for (Object next : pdfActivity.files) {
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    if (Intrinsics.areEqual(((File) next).getAbsolutePath(), fileToBeRenamed.getAbsolutePath())) {
                        AppLog.debug("PDFActivity=> Index found in original ArrayList : " + index);
                        foundIndex = index;
                    }
                    index = nextIndex;
                }
                if (foundIndex != -1) {
                    pdfActivity.files.set(foundIndex, renamedFile);
                }
            } else {
                pdfActivity.files.set(position, renamedFile);
            }
            RecyclerView.Adapter pdfAdapter = pdfActivity.adapter;
            if (pdfAdapter != null) {
                // position is notified as given, so in search mode it is the row index within
                // searchedFiles.
                pdfAdapter.notifyItemChanged(position);
            }
        }
        // Runs on success and on failure alike, so the dialog closes once any result arrives.
        dialog.dismiss();
    }
}
