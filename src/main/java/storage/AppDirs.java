package storage;

import java.io.File;

/**
 * The app's folders, set by App at start-up: saved PDFs, private data and camera captures.
 */
public final class AppDirs {
    public static File pdfDir;
    public static File dataDir;
    public static File tempDir;

    private AppDirs() {
    }
}
