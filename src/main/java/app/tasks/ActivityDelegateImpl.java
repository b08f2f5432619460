package app.tasks;

import android.content.Context;

/**
 * An activity's delegate, holding the activity's context.
 */
public final class ActivityDelegateImpl extends ActivityDelegate {
    public final Context context;

    public ActivityDelegateImpl(Context context) {
        this.context = context;
    }
}
