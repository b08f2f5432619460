/*
 * Exercises making a PDF from MainActivity: the bottom sheet, the password and quality controls,
 * convert's checks, the written file and how the form resets afterwards. Images are put straight
 * into activity.imageUris and the adapter through addImages, which skips the pickers. Written
 * files are read back with PDFBox, and pageRgb and rgbAt pull the raw pixels of a page image so
 * colours and exact pixels can be compared. Conversion ends asynchronously, so the tests poll for
 * the started PDFActivity or for a toast.
 */
package com.zenvevex.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.cos.COSName;
import com.zenvevex.converter.shakal.MainActivity;
import com.zenvevex.converter.shakal.PDFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import helpers.ToastHelper;
import storage.AppDirs;

/** Making the PDF: the sheet, its options, convert's refusals and result, and the PDF writer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MakePdfTest {
    /**
     * A field initialiser builds a new activity for each test, since JUnit makes a new instance
     * per test method.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Mirrors what a pick leaves behind: the list, the adapter and a visible make-PDF button.
     */
    private void addImages(Uri... uris) {
        activity.imageUris.addAll(Arrays.asList(uris));
        activity.imageAdapter.updateImages(activity.imageUris);
        activity.showMakePdfButton();
    }

    /** The decoded RGB bytes of a page's image (the PDF's own pixel data). */
    private static byte[] pageRgb(File pdf, int page) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            PDPage pdPage = document.getPage(page);
            // Takes the first image XObject on the page; each page made here holds one image.
            COSName name = pdPage.getResources().getXObjectNames().iterator().next();
            PDImageXObject image = (PDImageXObject) pdPage.getResources().getXObject(name);
            // Reads the stream with its filters applied, giving three bytes per pixel in row-major
            // order.
            try (InputStream in = image.getCOSObject().createInputStream()) {
                return in.readAllBytes();
            }
        }
    }

    /**
     * Packs pixel index's RGB bytes into an opaque ARGB int; for example, bytes FF 00 00 at index
     * 0 give 0xFFFF0000, which is Color.RED.
     */
    private static int rgbAt(byte[] rgb, int index) {
        return 0xFF000000 | (rgb[index * 3] & 0xFF) << 16 | (rgb[index * 3 + 1] & 0xFF) << 8 | (rgb[index * 3 + 2] & 0xFF);
    }

    @Test
    public void makePdfBarOpensTheSheetAndCloseCollapsesIt() {
        // Clicking the bar expands the sheet and shows its active view.
        activity.binding.makePDFLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.behavior.getState());
        assertEquals(View.VISIBLE, activity.binding.bottomSheetActiveView.getVisibility());

        activity.binding.closeIV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.behavior.getState());
        assertEquals(View.GONE, activity.binding.bottomSheetActiveView.getVisibility());
    }

    @Test
    public void passwordSwitchShowsTheFieldAndQualityButtonsSetTheQuality() {
        // Medium is the default choice, and it maps to quality 3.
        assertTrue(activity.binding.mediumRB.isChecked());
        assertEquals(3, activity.imageQuality);
        activity.binding.pdfPasswordSwitch.setChecked(true);
        assertEquals(View.VISIBLE, activity.binding.pdfPasswordInputLayout.getVisibility());
        activity.binding.pdfPasswordSwitch.setChecked(false);
        assertEquals(View.GONE, activity.binding.pdfPasswordInputLayout.getVisibility());

        // Buttons are listed in quality order, so index quality - 1 picks the button for quality 1
        // to 4.
        int[] buttons = {R.id.originalRB, R.id.lowRB, R.id.mediumRB, R.id.highRB};
        for (int quality = 1; quality <= 4; quality++) {
            activity.binding.imageQualityRG.check(buttons[quality - 1]);
            assertEquals(quality, activity.imageQuality);
        }
    }

    @Test
    public void convertRefusesAMissingNameOrPasswordAndAnExistingFile() throws Exception {
        // Checks run in order: the name first, so an empty form stops here.
        activity.binding.convertBtn.performClick();
        assertEquals(activity.getString(R.string.enter_pdf_file_name), ShadowToast.getTextOfLatestToast());

        // The name is given but the password switch is on with no password, so the password check
        // fires next.
        activity.binding.pdfFileNameInput.setText("taken");
        activity.binding.pdfPasswordSwitch.setChecked(true);
        activity.binding.convertBtn.performClick();
        assertEquals(activity.getString(R.string.enter_pdf_password), ShadowToast.getTextOfLatestToast());

        activity.binding.pdfPasswordSwitch.setChecked(false);
        // A file of the same name must already exist for the last refusal.
        AppDirs.pdfDir.mkdirs();
        assertTrue(new File(AppDirs.pdfDir, "taken.pdf").createNewFile());
        activity.binding.convertBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast());
        // The existing-file refusal leaves no loading dialog open.
        assertFalse(((Dialog) activity.loadingDialogLazy.getValue()).isShowing());
    }

    @Test
    public void convertWritesOnePagePerImageInGridOrderThenOpensIt() throws Exception {
        addImages(Fixtures.imageUri("red.png", 60, 40, Color.RED), Fixtures.imageUri("blue.png", 30, 50, Color.BLUE));
        activity.binding.pdfFileNameInput.setText("photos");
        // Original quality keeps each page the same size as its image.
        activity.binding.imageQualityRG.check(R.id.originalRB);
        activity.binding.convertBtn.performClick();
        // Waits for the PDF viewer launch, which only happens after the file is written.
        Intent opened = waitForPdfActivity();

        File pdf = new File(AppDirs.pdfDir, "photos.pdf");
        assertEquals(pdf.getAbsolutePath(), opened.getStringExtra("current_pdf_file"));
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            // Page size follows the image's pixels: 60 wide for the first image and 50 high for
            // the second.
            assertEquals(60, document.getPage(0).getMediaBox().getWidth(), 0);
            assertEquals(50, document.getPage(1).getMediaBox().getHeight(), 0);
        }
        // Page order matches list order: red on page 0 and blue on page 1.
        assertEquals(Color.RED, rgbAt(pageRgb(pdf, 0), 0));
        assertEquals(Color.BLUE, rgbAt(pageRgb(pdf, 1), 0));

        // A successful convert clears the images and resets the sheet and the form, and it records
        // in the settings that a PDF was made.
        assertTrue(activity.imageUris.isEmpty());
        assertFalse(((Dialog) activity.loadingDialogLazy.getValue()).isShowing());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.behavior.getState());
        assertEquals("", activity.binding.pdfFileNameInput.getText().toString());
        assertTrue(activity.binding.mediumRB.isChecked());
        assertEquals(View.VISIBLE, activity.binding.instructionsTV.getVisibility());
        assertTrue(activity.getSettings().getPreferences().getBoolean("madeAtLeastOnePdf", false));
        assertFalse(activity.getSettings().getPreferences().getBoolean("isFirstTimeOpened", true));
    }

    private Intent waitForPdfActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the Intent, so the lambda stores it for the assertions
        // that follow.
        Fixtures.waitUntil(() -> {
            started[0] = shadowOf(activity).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(PDFActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void aPasswordProtectsThePdfAndTheFormResets() throws Exception {
        addImages(Fixtures.imageUri("green.png", 20, 20, Color.GREEN));
        activity.binding.pdfFileNameInput.setText("secret");
        activity.binding.pdfPasswordSwitch.setChecked(true);
        activity.binding.pdfPasswordInput.setText("pa55");
        activity.binding.convertBtn.performClick();
        waitForPdfActivity();

        File pdf = new File(AppDirs.pdfDir, "secret.pdf");
        // Opening without the password must fail, which shows that the password encrypted the
        // file.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(pdf).close());
        try (PDDocument document = PDDocument.load(pdf, "pa55")) {
            assertTrue(document.isEncrypted());
            assertEquals(1, document.getNumberOfPages());
        }
        // The password switch, field and layout reset after a save.
        assertFalse(activity.binding.pdfPasswordSwitch.isChecked());
        assertEquals("", activity.binding.pdfPasswordInput.getText().toString());
        assertEquals(View.GONE, activity.binding.pdfPasswordInputLayout.getVisibility());
    }

    @Test
    public void lowerQualityGivesASmallerFileAndOriginalKeepsThePixels() throws Exception {
        // Seeded random noise compresses poorly, so each quality level changes the file size in a
        // way that can be measured.
        Bitmap noise = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        // Fixtures makes the file, which is then overwritten with the noise PNG.
        File source = Fixtures.image("noise.png", 1, 1, Color.BLACK);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(source)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(Uri.fromFile(source)));
        // Sized 5 so that quality 1 to 4 index it directly; slot 0 stays unused.
        long[] sizes = new long[5];
        for (int quality = 1; quality <= 4; quality++) {
            File pdf = new File(App.instance.getCacheDir(), "q" + quality + ".pdf");
            // Calls the writer directly with an empty password and a callback that ignores the
            // result.
            ToastHelper.savePdf(pdf, "", quality, uris, (saved, file) -> null);
            sizes[quality] = pdf.length();
        }
        // Low gives a smaller file than medium, and medium a smaller file than high; quality 1 is
        // checked by pixels instead.
        assertTrue(sizes[2] < sizes[3]);
        assertTrue(sizes[3] < sizes[4]);
        // Original quality must keep pixel (7, 9) exactly, at row-major index 9 × 120 + 7 = 1087.
        assertEquals(noise.getPixel(7, 9), rgbAt(pageRgb(new File(App.instance.getCacheDir(), "q1.pdf"), 0), 9 * 120 + 7));
    }

    @Test
    public void aFailedSaveClosesTheDialogAndToastsTheError() throws Exception {
        // The URI points at a file that doesn't exist, so reading the image fails during the save.
        addImages(Uri.fromFile(new File(App.instance.getCacheDir(), "missing.png")));
        activity.binding.pdfFileNameInput.setText("broken");
        activity.binding.convertBtn.performClick();
        Fixtures.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // The error toast is the generic message followed by " : " and then the error text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.something_went_wrong) + " : "));
        assertFalse(((Dialog) activity.loadingDialogLazy.getValue()).isShowing());
    }

    @Test
    public void resumeHidesSavedFilesOnFirstUseAndFillsTheDefaultName() {
        // On first use the saved-files button is hidden and no default name is filled in.
        assertEquals(View.GONE, activity.binding.savedFilesIB.getVisibility());
        assertEquals("", activity.binding.pdfFileNameInput.getText().toString());

        // Marks the app as opened before and turns on the default name, which the resume below
        // picks up.
        activity.getSettings().getPreferences().edit().putBoolean("isFirstTimeOpened", false).putBoolean("isDefaultPDFNameChecked", true).apply();
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.binding.savedFilesIB.getVisibility());
        String name = activity.binding.pdfFileNameInput.getText().toString();
        // The default name is digits in a 4-2-2 pattern followed by an underscore and six digits.
        assertTrue(name, name.matches("\\d{4}-\\d{2}-\\d{2}_\\d{6}"));
        // The cursor is placed at the end of the filled-in name.
        assertEquals(name.length(), activity.binding.pdfFileNameInput.getSelectionStart());
    }
}
