/*
 * Runs once when the app process starts. It keeps the Application in a static field and sets the
 * storage paths in AppDirs under the app-specific external files folder. It then initialises the
 * PDFBox resource loader with the application context.
 */
package com.zenvevex.converter;

import android.app.Application;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.File;

import storage.AppDirs;

public final class App extends Application {
    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        File externalFilesDir = getExternalFilesDir(null);
        File file = new File(externalFilesDir, "Image2Pdf/");
        new File(file, "downloads/");
        AppDirs.pdfDir = new File(file, "pdf/");
        AppDirs.dataDir = new File(file, ".data/");
        // Built from dataDir, so it must come after the line above. Only paths are set here; File
        // objects create nothing on disk.
        AppDirs.tempDir = new File(AppDirs.dataDir, ".temp/");
        new File(file, "attachments/");
        PDFBoxResourceLoader.init(getApplicationContext());
    }
}
