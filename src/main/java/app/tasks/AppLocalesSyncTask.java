/*
 * Runs once to copy stored app locales into the framework's per-app locale setting on API 33 and
 * later, using the enabled state of a manifest component as a persistent "done" flag. The task
 * first reads the current app locales, then writes stored language tags only when that list is
 * empty, and finally enables the component so later runs skip the work. Whatever the SDK or flag
 * state, it ends by setting ActivityDelegate.frameworkSyncChecked, so callers can rely on that
 * flag once run() returns.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import androidx.core.os.BuildCompat;
import androidx.core.os.LocaleListCompat;

import util.Utils;

public final class AppLocalesSyncTask implements Runnable {
    /**
     * Used only to build the component name and to reach the package manager and locale service,
     * so any context of this app package works.
     */
    public final Context context;

    public AppLocalesSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context2 = this.context;
            ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            PackageManager packageManager = context2.getPackageManager();
            // The enabled state of this component is the "already synced" marker, so the migration
            // runs only until the end of this branch enables it.
            if (packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                LocaleListCompat locales;
                // Current app locales: read from the framework when available, else the requested ones
                resolve: {
                    if (BuildCompat.isAtLeastT()) {
                        // activeDelegates holds weak references; entries whose activity was
                        // collected return null and are skipped by the continue below.
                        Iterator iterator = ActivityDelegate.activeDelegates.iterator();
                        while (true) {
                            Object localeManager;
                            if (iterator.hasNext()) {
                                ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((ActivityDelegateImpl) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                // Only the first live delegate that has a context is asked for the
                                // locale service; if that lookup returns null, the loop breaks and
                                // the empty list below is used rather than trying the next
                                // delegate.
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                            } else {
                                // Exhausting the iterator without a usable delegate leaves this
                                // null, which falls through to the empty list.
                                localeManager = null;
                            }
                            if (localeManager != null) {
                                LocaleList list = LocaleManagerApi.getApplicationLocales(localeManager);
                                locales = LocaleListCompat.wrap(list);
                                break resolve;
                            }
                            break;
                        }
                        locales = LocaleListCompat.getEmptyLocaleList();
                    } else {
                        // requestedLocales may be unset, so null is mapped to an empty list and
                        // the isEmpty check below then treats it as "nothing set yet".
                        locales = ActivityDelegate.requestedLocales;
                        if (locales == null) {
                            locales = LocaleListCompat.getEmptyLocaleList();
                        }
                    }
                }
                // A non-empty framework list means locales are already in place, so stored tags
                // are written only when none exist and are never allowed to overwrite them.
                if (locales.isEmpty()) {
                    String languageTags = Utils.readStoredLocales(context2);
                    Object systemService = context2.getSystemService(Context.LOCALE_SERVICE);
                    if (systemService != null) {
                        // The component is enabled afterwards even when the locale service is null
                        // here, so a missing service is not retried on later runs.
                        LocaleManagerApi.setApplicationLocales(systemService, LocaleListApi.forLanguageTags(languageTags));
                    }
                }
                // DONT_KILL_APP lets the running process survive the change.
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
        // Set outside both branches, so it also becomes true below API 33 and when the component
        // was already enabled.
        ActivityDelegate.frameworkSyncChecked = true;
    }
}
