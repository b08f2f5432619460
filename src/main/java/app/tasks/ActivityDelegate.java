package app.tasks;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;

/**
 * The app's activity delegates and their locale state (appcompat keeps its own private).
 */
public abstract class ActivityDelegate {
    public static final ArraySet<WeakReference<ActivityDelegate>> activeDelegates = new ArraySet<>();
    public static LocaleListCompat requestedLocales;
    public static boolean frameworkSyncChecked;
}
