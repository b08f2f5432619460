/*
 * Exposes one shared instance, MAIN, which is built when the class loads from a new
 * PickerLogTag(0) and the main looper. The instance keeps the PickerLogTag in handler.
 */
package app.task;

import android.os.Looper;

import companions.PickerLogTag;

public final class MainThreadHandler {
    public static final MainThreadHandler MAIN;
    public final PickerLogTag handler;

    static {
        PickerLogTag handler = new PickerLogTag(0);
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new MainThreadHandler(handler, mainLooper);
    }

    public MainThreadHandler(PickerLogTag handler, Looper looper) {
        this.handler = handler;
    }
}
