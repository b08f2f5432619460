package ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * The banner at the bottom of a screen: resume puts one banner into the screen's ad layout (and
 * requests an ad) and resumes it; pause pauses it.
 */
public final class BannerAdHelper {
    public static AdView banner;

    private BannerAdHelper() {
    }

    public static void resume(ViewGroup adsLayout) {
        if (banner == null || banner.getParent() != adsLayout) {
            banner = new AdView(adsLayout.getContext());
            adsLayout.removeAllViews();
            adsLayout.addView(banner);
            banner.loadAd();
        }
        banner.resume();
    }

    public static void pause() {
        if (banner != null) {
            banner.pause();
        }
    }
}
