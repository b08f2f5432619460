/*
 * Stand-in for the Mobile Ads SDK's logger (the SDK is not served).
 */
package adlog;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
