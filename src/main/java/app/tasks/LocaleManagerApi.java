/*
 * Casts an untyped manager object to LocaleManager and reads or sets the app's locale list through
 * it; an object of another type fails with ClassCastException.
 */
package app.tasks;

import android.app.LocaleManager;
import android.os.LocaleList;

/**
 * The platform's per-app locales (API 33 and later).
 */
public final class LocaleManagerApi {
    private LocaleManagerApi() {
    }

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
