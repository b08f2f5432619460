package runtime;

import android.util.Log;

/**
 * The app's one debug log.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String message) {
        Log.d("Image2Pdf", message);
    }
}
