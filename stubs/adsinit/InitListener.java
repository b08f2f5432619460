/*
 * Stand-in for the Mobile Ads SDK's start-up listener (the SDK is not served).
 */
package adsinit;

import adlog.AdsLogger;

public final class InitListener {
    public final AdsSettingManager manager;

    public InitListener(AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        AdsLogger.logInfo("Mobile Ads initialized");
    }
}
