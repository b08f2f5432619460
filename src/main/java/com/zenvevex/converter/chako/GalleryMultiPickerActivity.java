/*
 * Lets the user pick several images from the device gallery. Only on Android 6 through 12 does
 * onCreate check the two storage permissions, and it requests them if either is missing. It then
 * launches ACTION_PICK over external images with multiple selection allowed. The result goes to
 * the CallbackDispatcher registered in the constructor. The listener that receives the images is
 * kept in a static field shared by all instances.
 */
package com.zenvevex.converter.chako;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import picker.callbacks.CallbackDispatcher;

import checks.Checks;

import androidx.appcompat.app.AppCompatActivity;

import companions.PickerLogTag;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import images.ImageListener;

public final class GalleryMultiPickerActivity extends AppCompatActivity {
    public static ImageListener imageListener;
    /**
     * Registered in the constructor, before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher pickerLauncher;

    static {
        new PickerLogTag(14, 0);
    }

    public GalleryMultiPickerActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        CallbackDispatcher onResult = new CallbackDispatcher(3, this);
        pickerLauncher = registerForActivityResult(contract, onResult);
    }

    public final void launchPicker() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Asks the gallery to allow more than one selection. A gallery app that ignores this extra
        // still returns one image.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pickerLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sdkVersion = Build.VERSION.SDK_INT;
        // Runtime checks run only for API 23 up to, but not including, API 33. Outside that range
        // the picker is launched directly.
        if (Build.VERSION_CODES.M <= sdkVersion && sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) {
                launchPicker();
            } else {
                // This request code must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, 54564);
            }
        } else {
            launchPicker();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Checks.checkNotNullParameter("permissions", permissions);
        Checks.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 54564) {
            boolean denied = true;
            // Only the first result, READ_EXTERNAL_STORAGE, decides. A denied write permission on
            // its own still launches the picker, and an empty array counts as denied.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                denied = false;
            }
            if (!denied) {
                launchPicker();
            } else {
                finish();
            }
        }
    }
}
