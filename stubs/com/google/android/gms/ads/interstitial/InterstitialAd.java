/*
 * Stand-in for the Mobile Ads SDK's interstitial ad (the SDK is not served): a load is never
 * filled, so no instance ever reaches the app.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(Object callback);

    /** The ad network never fills: onLoaded is never called. */
    public static void load(Context context, String adUnitId, Consumer<InterstitialAd> onLoaded) {
    }
}
