/*
 * Takes a photo with the system camera app and saves it as a timestamped JPEG in the temp
 * directory. onCreate asks for the camera permission when it is missing, and launches the camera
 * once the permission is held. launchCamera points the IMAGE_CAPTURE output at the new file and
 * records its path in tempPath. The result comes back through the launcher registered in the
 * constructor. The listener for the image is passed in through a static field before the activity
 * starts.
 */
package com.zenvevex.converter.chako;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import picker.callbacks.CallbackDispatcher;

import checks.Checks;

import com.zenvevex.converter.R;

import androidx.appcompat.app.AppCompatActivity;

import companions.PickerLogTag;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import images.ImageListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import storage.AppDirs;

import helpers.ToastHelper;

public final class CameraPickerActivity extends AppCompatActivity {
    public static final PickerLogTag companion = new PickerLogTag(13, 0);
    
    /**
     * Set by start. Being static, it is shared by all instances and replaced on each call to
     * start.
     */
    public static ImageListener imageListener;
    /**
     * Absolute path of the file the camera is asked to write. It is empty until launchCamera runs.
     */
    public String tempPath;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher cameraLauncher;

    /**
     * Hands the picker the listener that receives the captured image; the caller then starts it.
     */
    public static void start(ImageListener listener) {
        imageListener = listener;
    }

    public CameraPickerActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        CallbackDispatcher onResult = new CallbackDispatcher(2, this);
        cameraLauncher = registerForActivityResult(contract, onResult);
        tempPath = "";
    }

    public final void launchCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The name has minute resolution, so two captures within the same minute get the same file
        // name.
        String format = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date());
        String fileName = format + ".jpeg";
        File tempDir = AppDirs.tempDir;
        // tempDir is set in App.onCreate. checkNotNull throws if it is still null.
        Intrinsics.checkNotNull(tempDir);
        // App only sets the path, so the temp directory is created here on first use.
        if (!tempDir.exists()) {
            Intrinsics.checkNotNull(AppDirs.tempDir);
            AppDirs.tempDir.mkdirs();
        }
        File tempFile = new File(AppDirs.tempDir, fileName);
        String absolutePath = tempFile.getAbsolutePath();
        Checks.checkNotNullExpressionValue("tempFile.absolutePath", absolutePath);
        // Stored before the camera is launched, so it already holds the path by the time a result
        // arrives.
        tempPath = absolutePath;
        Uri fileUri = Uri.fromFile(tempFile);
        // Used as a success flag: null means no URI or path could be made, and that case shows the
        // generic error toast.
        Unit empty = Unit.INSTANCE;
        if (fileUri != null) {
            String path = fileUri.getPath();
            if (path != null) {
                File file = new File(path);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra("output", FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.putExtra("output", fileUri);
                }
                cameraLauncher.launch(intent);
                empty = Unit.INSTANCE;
            } else {
                empty = null;
            }
            if (empty == null) {
                ToastHelper.show(Toast.LENGTH_SHORT, getString(R.string.something_went_wrong));
                empty = Unit.INSTANCE;
            }
        } else {
            empty = null;
        }
        if (empty == null) {
            ToastHelper.show(Toast.LENGTH_SHORT, getString(R.string.something_went_wrong));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the permission it asks first with request code 1. The answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
        } else {
            launchCamera();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Checks.checkNotNullParameter("permissions", permissions);
        Checks.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean denied = true;
            // An empty grant array, as from an interrupted request, counts as denied. On denial
            // the activity just finishes.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                denied = false;
            }
            if (!denied) {
                launchCamera();
            } else {
                finish();
            }
        }
    }
}
