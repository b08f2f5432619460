package app.preload;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps the interstitial ad loaded for the next screen change; current is null until one loads.
 */
public final class Preloader {
    public static InterstitialAd current;

    private Preloader() {
    }

    public static void load(Activity activity) {
        InterstitialAd.load(activity, "ca-app-pub-interstitial", ad -> current = ad);
    }
}
