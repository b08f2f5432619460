/*
 * Drives the saved-PDF screen end to end under Robolectric, using three real files written into
 * AppDirs.pdfDir before each test. Each test starts PDFActivity through open, which waits until
 * the adapter has caught up with the activity's file list. Tests reach single rows through row,
 * which forces a layout so the RecyclerView has child views to click. Assertions read the row text
 * views, the intents recorded by the shadow activity, the latest toast or dialog, and the files on
 * disk, so order, filtering and each row action are checked against both the screen and the
 * folder.
 */
package com.zenvevex.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevex.converter.shakal.PDFActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import storage.AppDirs;

/** The saved PDFs screen: list, open after a save, search, and each row's actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavedPdfsTest {
    /**
     * Handles to the fixture files, named by modification time rather than by file name; tests use
     * them to check existence and length after an action.
     */
    private File oldest;
    private File middle;
    private File newest;

    /**
     * Writes size zero bytes under name in the PDF folder and backdates its modification time, so
     * the list's order and size text come from these two values. The assertion stops the setup if
     * the file system refuses the timestamp, so an ordering test cannot fail for an unrelated
     * reason.
     */
    private static File pdf(String name, int size, long modified) throws Exception {
        File file = new File(AppDirs.pdfDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Before
    public void setUp() throws Exception {
        // Called before any activity is built, so the shared file provider roots start from a
        // reset state in every test.
        Fixtures.resetFileProviderRoots();
        // The mkdirs result is not checked, so a folder left over from an earlier test is fine.
        AppDirs.pdfDir.mkdirs();
        // The timestamps are one, two and three million milliseconds before now, so newest-first
        // order is beta, gamma, alpha while name order would be alpha, beta, gamma. The sizes
        // 1536, 10 and 3 * 1024 * 1024 bytes give the "1.5 KB", "10 B" and "3 MB" texts checked
        // below.
        long now = System.currentTimeMillis();
        oldest = pdf("alpha.pdf", 1536, now - 3_000_000);
        newest = pdf("beta.pdf", 10, now - 1_000_000);
        middle = pdf("gamma.pdf", 3 * 1024 * 1024, now - 2_000_000);
    }

    /**
     * Builds the activity with the given intent and waits until the adapter count matches files
     * and the screen shows at least one file or the visible instructions. Without the second part,
     * an empty folder, where both counts are zero from the start, would pass before the
     * instructions appear.
     */
    private static PDFActivity open(Intent intent) throws InterruptedException {
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
        Fixtures.waitUntil(() -> activity.adapter.getItemCount() == activity.files.size() && (activity.files.size() > 0 || activity.binding.instructionsTextView.getVisibility() == View.VISIBLE));
        return activity;
    }

    /**
     * Measures and lays out the list before asking for a child, because a RecyclerView creates no
     * child views until it is laid out, and getChildAt would then return null. 720 pixels is the
     * 360dp width from the test qualifiers at xhdpi's factor of two. position is a child index
     * among the laid-out rows, and the tests treat it as the adapter position.
     */
    private static View row(PDFActivity activity, int position) {
        RecyclerView list = activity.binding.pdfDocumentsRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Row 0 is beta.pdf, the newest file, so the list is sorted by modification time, not by name.
     * Each size text is pdf_size around a formatted size: 1536 / 1024 = 1.5 KB, 3 * 1024 * 1024
     * bytes = 3 MB, and 10 bytes stays 10 B. The expected date uses the same pattern and the
     * default locale, so the check holds in any locale.
     */
    @Test
    public void listsTheSavedPdfsNewestFirstWithDateAndSize() throws Exception {
        PDFActivity activity = open(new Intent());

        assertEquals(3, activity.binding.pdfDocumentsRecyclerView.getAdapter().getItemCount());
        assertEquals("beta.pdf", text(row(activity, 0), R.id.fileNameTV));
        assertEquals("gamma.pdf", text(row(activity, 1), R.id.fileNameTV));
        assertEquals("alpha.pdf", text(row(activity, 2), R.id.fileNameTV));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(new Date(oldest.lastModified())), text(row(activity, 2), R.id.dateModifiedTV));
        assertEquals(activity.getString(R.string.pdf_size, "1.5 KB"), text(row(activity, 2), R.id.sizeTV));
        assertEquals(activity.getString(R.string.pdf_size, "3 MB"), text(row(activity, 1), R.id.sizeTV));
        assertEquals(activity.getString(R.string.pdf_size, "10 B"), text(row(activity, 0), R.id.sizeTV));
        assertEquals(View.GONE, activity.binding.instructionsTextView.getVisibility());
    }

    /**
     * Deleting every fixture leaves the folder empty, and open returns only once the instructions
     * text is visible.
     */
    @Test
    public void anEmptyFolderShowsTheInstructions() throws Exception {
        for (File file : AppDirs.pdfDir.listFiles()) {
            assertTrue(file.delete());
        }
        PDFActivity activity = open(new Intent());
        assertEquals(View.VISIBLE, activity.binding.instructionsTextView.getVisibility());
    }

    /**
     * The current_pdf_file extra makes the screen start a view intent for that file as soon as it
     * opens. The URI is a content URI under the app's file provider authority, not a file path,
     * and its path still ends with the file name.
     */
    @Test
    public void theSavedPdfOpensThroughTheFileProvider() throws Exception {
        PDFActivity activity = open(new Intent().putExtra("current_pdf_file", middle.getAbsolutePath()));

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.zenvevex.converter.fileProvider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("gamma.pdf"));
    }

    /**
     * checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException for
     * an intent no registered activity resolves. Nothing is registered for PDFs here, so opening
     * the file ends in the toast.
     */
    @Test
    public void openToastsWhenNoAppCanShowIt() throws Exception {
        shadowOf(App.instance).checkActivities(true);
        PDFActivity activity = open(new Intent().putExtra("current_pdf_file", middle.getAbsolutePath()));
        assertEquals("No App found to open this document.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * "GAM" matches gamma.pdf despite the case difference, so the filter ignores case. The open
     * button on the only visible row must act on gamma.pdf, the filtered row, not on beta.pdf,
     * which is at position 0 of the full list. Clearing empties the input, hides the clear button
     * and brings back all three rows.
     */
    @Test
    public void searchFiltersByNameAndRowActionsActOnTheRowShown() throws Exception {
        PDFActivity activity = open(new Intent());
        activity.binding.searchInput.setText("GAM");

        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("gamma.pdf", text(row(activity, 0), R.id.fileNameTV));
        assertEquals(View.VISIBLE, activity.binding.searchClearButton.getVisibility());
        row(activity, 0).findViewById(R.id.openBtn).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith("gamma.pdf"));

        activity.binding.searchClearButton.performClick();
        assertEquals("", activity.binding.searchInput.getText().toString());
        assertEquals(View.GONE, activity.binding.searchClearButton.getVisibility());
        assertEquals(3, activity.adapter.getItemCount());
    }

    /**
     * Row 1 is gamma.pdf. Share wraps an ACTION_SEND intent, with the file as EXTRA_STREAM, in a
     * chooser. The second click repeats this after checkActivities(true), so nothing resolves and
     * the no_apps_found_to_share toast appears.
     */
    @Test
    public void shareSendsTheFileAndToastsWhenNoAppCan() throws Exception {
        PDFActivity activity = open(new Intent());
        row(activity, 1).findViewById(R.id.shareIV).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("gamma.pdf"));

        shadowOf(App.instance).checkActivities(true);
        row(activity, 1).findViewById(R.id.shareIV).performClick();
        assertEquals(activity.getString(R.string.no_apps_found_to_share), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The dialog prefills the name without its .pdf extension. An empty name and an unchanged name
     * each show their own toast and leave the dialog open. A new name renames both the file on
     * disk and the row. The last part renames to gamma, a name already taken: the dialog closes,
     * renamed.pdf still exists and gamma.pdf keeps its 3 MiB length, so the existing file is not
     * overwritten.
     */
    @Test
    public void renameChecksTheNameThenRenamesTheFileAndItsRow() throws Exception {
        PDFActivity activity = open(new Intent());
        row(activity, 0).findViewById(R.id.renameBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.renameInput);
        assertEquals("beta", input.getText().toString());

        dialog.findViewById(R.id.renameClearIV).performClick();
        assertEquals("", input.getText().toString());
        dialog.findViewById(R.id.okBtn).performClick();
        assertEquals(activity.getString(R.string.file_name_empty_error), ShadowToast.getTextOfLatestToast());
        input.setText("beta");
        dialog.findViewById(R.id.okBtn).performClick();
        assertEquals(activity.getString(R.string.file_names_same_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("renamed");
        dialog.findViewById(R.id.okBtn).performClick();
        // waitUntil polls instead of asserting at once, so the disk checks below run only after
        // the dialog has closed.
        Fixtures.waitUntil(() -> !dialog.isShowing());
        assertFalse(newest.exists());
        assertTrue(new File(AppDirs.pdfDir, "renamed.pdf").exists());
        assertEquals("renamed.pdf", text(row(activity, 0), R.id.fileNameTV));

        row(activity, 0).findViewById(R.id.renameBtn).performClick();
        Dialog taken = ShadowDialog.getLatestDialog();
        ((EditText) taken.findViewById(R.id.renameInput)).setText("gamma");
        taken.findViewById(R.id.okBtn).performClick();
        Fixtures.waitUntil(() -> !taken.isShowing());
        assertTrue(new File(AppDirs.pdfDir, "renamed.pdf").exists());
        assertEquals(3 * 1024 * 1024, middle.length());
    }

    /**
     * With the search showing only alpha.pdf, the rename must update both the filtered list and
     * the full list. alpha.pdf is the oldest file, so it sits at index 2 of the newest-first full
     * list.
     */
    @Test
    public void renameWhileSearchingRenamesTheRowInBothLists() throws Exception {
        PDFActivity activity = open(new Intent());
        activity.binding.searchInput.setText("alpha");
        row(activity, 0).findViewById(R.id.renameBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.renameInput)).setText("omega");
        dialog.findViewById(R.id.okBtn).performClick();
        Fixtures.waitUntil(() -> !dialog.isShowing());

        assertEquals("omega.pdf", ((File) activity.searchedFiles.get(0)).getName());
        assertEquals("omega.pdf", ((File) activity.files.get(2)).getName());
    }

    /**
     * Cancel closes the dialog without touching the file, and beta.pdf, the row at position 0,
     * keeps its name.
     */
    @Test
    public void cancelClosesTheRenameDialog() throws Exception {
        PDFActivity activity = open(new Intent());
        row(activity, 0).findViewById(R.id.renameBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(newest.exists());
    }

    /**
     * Row 2 is alpha.pdf. An AlertDialog button posts its dismissal to the main looper, so the
     * looper is idled before isShowing is checked. The positive button deletes the file, and the
     * wait lets the list shrink to two before the checks.
     */
    @Test
    public void deleteAsksFirstAndYesDeletesTheFile() throws Exception {
        PDFActivity activity = open(new Intent());
        row(activity, 2).findViewById(R.id.deleteBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_confirmation_text, "alpha.pdf"), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(oldest.exists());

        row(activity, 2).findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.waitUntil(() -> activity.files.size() == 2);
        assertFalse(oldest.exists());
        assertEquals(2, activity.adapter.getItemCount());
    }

    /**
     * With only beta.pdf left, deleting it empties the list and the screen switches to the
     * instructions text.
     */
    @Test
    public void deletingTheLastFileShowsTheInstructions() throws Exception {
        assertTrue(oldest.delete() && middle.delete());
        PDFActivity activity = open(new Intent());
        row(activity, 0).findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.waitUntil(() -> activity.files.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.instructionsTextView.getVisibility());
    }

    /**
     * The two exits are checked on separate activities, because the first one is already finishing
     * after its back button.
     */
    @Test
    public void backButtonAndBackPressFinishTheScreen() throws Exception {
        PDFActivity activity = open(new Intent());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());

        PDFActivity other = open(new Intent());
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}
