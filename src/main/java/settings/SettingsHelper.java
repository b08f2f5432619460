/*
 * Wraps a context for preference reads and for dismissing a BaseActivity's loading dialog.
 */
package settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import app.pdf.BaseActivity;

/**
 * The app's preferences, and the loading dialog of the activity that owns this helper.
 */
public final class SettingsHelper {
    public final Context context;

    public SettingsHelper(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        // This name is the one PreferenceManager uses for default shared preferences, so both see
        // the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void hideLoading() {
        // Checking isInitialized first avoids creating the dialog through the lazy just to dismiss
        // it; other contexts do nothing.
        if (context instanceof BaseActivity && ((BaseActivity) context).loadingDialogLazy.isInitialized()) {
            Dialog dialog = (Dialog) ((BaseActivity) context).loadingDialogLazy.getValue();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
