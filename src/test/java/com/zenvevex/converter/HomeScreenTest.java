/*
 * Drives the home screen of MainActivity under Robolectric on a 360×640 dp xhdpi screen, checking
 * how images enter activity.imageUris and the grid, and how they leave or move. The gallery card's
 * activity result is faked by pickFromGallery with a ClipData reply. The camera and gallery picker
 * activities are built directly and reach MainActivity through their static imageListener field.
 * Grid checks go through grid(), which forces a layout so that rows exist before they are read.
 * Many steps idle the main looper because the results are only visible after queued main-thread
 * work has run.
 */
package com.zenvevex.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvevex.converter.chako.CameraPickerActivity;
import com.zenvevex.converter.chako.GalleryMultiPickerActivity;
import com.zenvevex.converter.chako.GallerySinglePickerActivity;
import com.zenvevex.converter.shakal.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import storage.AppDirs;

/** The home screen's image jobs: gallery, camera, the picker screens, delete, reorder, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreenTest {
    /**
     * A fresh MainActivity for each test, built and taken through its whole start-up in setUp.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so each test starts from the same fixture
        // file-provider state.
        Fixtures.resetFileProviderRoots();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fakes a gallery pick of count images and returns their URIs in pick order, which is also the
     * order MainActivity is expected to store them in.
     */
    private Uri[] pickFromGallery(int count) throws Exception {
        Uri[] uris = new Uri[count];
        for (int i = 0; i < count; i++) {
            // Each image gets its own opaque colour: i = 0 gives 0xFF000000 and i = 1 gives
            // 0xFF3F0000.
            uris[i] = Fixtures.imageUri("picked" + i + ".png", 40, 30, 0xFF000000 | (i * 0x3F0000));
        }
        activity.binding.galleryCV.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent();
        // The first URI seeds the ClipData and the rest are added as extra items, so count must be
        // at least 1.
        ClipData clip = ClipData.newRawUri(null, uris[0]);
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        result.setClipData(clip);
        // Answers the exact request the card started, so the activity routes the result back to
        // its own handler.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Lets the posted main-thread work that follows the result run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return uris;
    }

    /**
     * Returns the image grid after forcing a measure and layout pass, so its child rows exist and
     * have positions.
     */
    private RecyclerView grid() {
        RecyclerView grid = activity.binding.imageRV;
        // 720 px is the 360 dp screen width at xhdpi density (360 × 2), and 1000 px is tall enough
        // for the rows these tests add.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1000);
        return grid;
    }

    @Test
    public void galleryCardAddsThePickedImagesToTheGrid() throws Exception {
        Uri[] uris = pickFromGallery(2);

        // A pick is expected to show the long-press hint toast.
        assertEquals(activity.getString(R.string.long_press_on_item_to_enable_multiple_selection_mode), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(uris), activity.imageUris);
        assertEquals(2, grid().getChildCount());
        ImageView row = grid().getChildAt(0).findViewById(R.id.imageIV);
        // The thumbnail loads asynchronously, so the test polls until a drawable is set.
        Fixtures.waitUntil(() -> row.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.binding.makePDFLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.instructionsTV.getVisibility());
    }

    @Test
    public void cameraCardHandsItselfToTheCameraPicker() {
        activity.binding.cameraCV.performClick();

        // The card registers the activity in the picker's static field before it starts the
        // picker, which is how the captured file gets back.
        assertSame(activity, CameraPickerActivity.imageListener);
        assertEquals(CameraPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPickerCapturesIntoTempDirAndHandsTheFileOn() throws Exception {
        // With the permission granted, the picker is expected to go straight to the capture
        // request.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA);
        // Sets the static listener to the home activity; the picker built on the next line reports
        // to it.
        CameraPickerActivity.start(activity);
        CameraPickerActivity camera = Robolectric.buildActivity(CameraPickerActivity.class).setup().get();

        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output must be a content URI, because a capture app can't write to a plain file URI
        // of this app.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        File captured = new File(camera.tempPath);
        assertEquals(AppDirs.tempDir, captured.getParentFile());
        // The temp file name is digits in an 8_4 pattern with a .jpeg suffix, and the file sits in
        // AppDirs.tempDir.
        assertTrue(captured.getName().matches("\\d{8}_\\d{4}\\.jpeg"));

        // A null data Intent is expected here, since the image is read from the file that was
        // handed out, not from the result.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(Uri.fromFile(captured)), activity.imageUris);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void cameraPickerAsksForThePermissionAndFinishesWhenRefused() {
        shadowOf(App.instance).denyPermissions(Manifest.permission.CAMERA);
        CameraPickerActivity camera = Robolectric.buildActivity(CameraPickerActivity.class).setup().get();

        // Without the permission, creating the picker is expected to request CAMERA before
        // anything else.
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, and a refusal must finish the picker rather than
        // leave it open.
        camera.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(camera.isFinishing());
    }

    @Test
    public void galleryPickersResolveTheChosenFiles() throws Exception {
        Uri first = Fixtures.imageUri("one.png", 10, 10, 0xFFFF0000);
        Uri second = Fixtures.imageUri("two.png", 10, 10, 0xFF00FF00);
        // The multi picker is built here without start(), so its listener is set by hand.
        GalleryMultiPickerActivity.imageListener = activity;
        GalleryMultiPickerActivity multi = Robolectric.buildActivity(GalleryMultiPickerActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(multi).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Intent several = new Intent();
        ClipData clip = ClipData.newRawUri(null, first);
        clip.addItem(new ClipData.Item(second));
        several.setClipData(clip);
        shadowOf(multi).receiveResult(pick.intent, Activity.RESULT_OK, several);
        assertEquals(Arrays.asList(first, second), activity.imageUris);
        assertTrue(multi.isFinishing());

        GallerySinglePickerActivity.imageListener = activity;
        GallerySinglePickerActivity single = Robolectric.buildActivity(GallerySinglePickerActivity.class).setup().get();
        pick = shadowOf(single).getNextStartedActivityForResult();
        // The single picker reads the Intent's data URI, not ClipData.
        shadowOf(single).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(first));
        // The list grows across pickers and keeps duplicates, so first appears twice.
        assertEquals(Arrays.asList(first, second, first), activity.imageUris);
        assertTrue(single.isFinishing());
    }

    @Test
    public void singlePickerToastsWhenTheChoiceHasNoFile() {
        GallerySinglePickerActivity.imageListener = activity;
        GallerySinglePickerActivity single = Robolectric.buildActivity(GallerySinglePickerActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(single).getNextStartedActivityForResult();
        // This media URI has no file behind it in the test environment, so resolving it fails.
        shadowOf(single).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        assertEquals(single.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.imageUris.isEmpty());
        assertTrue(single.isFinishing());
    }

    @Test
    public void deleteIconRemovesTheImageAndTheLastOneBringsTheInstructionsBack() throws Exception {
        Uri[] uris = pickFromGallery(2);

        // Removes the first row, so the second image moves into position 0.
        grid().getChildAt(0).findViewById(R.id.deleteIV).performClick();
        assertEquals(Arrays.asList(uris[1]), activity.imageUris);
        assertEquals(1, grid().getChildCount());
        // After the rebind, row 0 is the remaining image, and deleting it empties the list.
        grid().getChildAt(0).findViewById(R.id.deleteIV).performClick();
        assertTrue(activity.imageUris.isEmpty());
        // An empty list swaps the make-PDF bar back for the instructions.
        assertEquals(View.VISIBLE, activity.binding.instructionsTV.getVisibility());
        assertEquals(View.GONE, activity.binding.makePDFLayout.getVisibility());
    }

    @Test
    public void draggingTheReorderHandleMovesTheImage() throws Exception {
        Uri[] uris = pickFromGallery(2);
        RecyclerView grid = grid();
        View firstRow = grid.getChildAt(0);
        View secondRow = grid.getChildAt(1);

        View handle = firstRow.findViewById(R.id.reOrderIV);
        // The handle lies one layout level below the row, so its x in grid coordinates sums the
        // row, parent and handle lefts; +5 lands inside its edge.
        float startX = firstRow.getLeft() + ((View) handle.getParent()).getLeft() + handle.getLeft() + 5;
        float y = firstRow.getTop() + ((View) handle.getParent()).getTop() + handle.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, startX, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves 16 ms apart walk from the handle past the second row's left edge by 20 px,
            // enough to cross it.
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, startX + step * (secondRow.getLeft() - firstRow.getLeft() + 20) / 10f, y, 0));
            // Idles after each move so the drag helper's posted work keeps up with the gesture.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Releases over the second row, which ends the drag with the two items swapped.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, secondRow.getLeft() + 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(uris[1], uris[0]), activity.imageUris);
        // The dragged row's drag visuals must be cleared once it is dropped: alpha back to 1 and
        // no horizontal offset.
        assertEquals(1f, firstRow.getAlpha(), 0f);
        assertEquals(0f, firstRow.getTranslationX(), 0f);
    }

    @Test
    public void backCollapsesAnOpenSheetThenLeaves() {
        // Clicking the make-PDF bar opens the sheet, which the first back press must close.
        activity.binding.makePDFLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.behavior.getState());
        // The first back press is used up by collapsing the sheet, so the activity stays open.
        assertTrue(!activity.isFinishing());

        // With the sheet already collapsed, back falls through to the default and finishes the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
