/*
 * Stand-in for the Mobile Ads SDK's background start-up task (the SDK is not served).
 */
package adsinit;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitRunnable(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initializeNow(context);
    }
}
