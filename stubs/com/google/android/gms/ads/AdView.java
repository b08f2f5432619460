/*
 * Stand-in for the Mobile Ads SDK's banner view (the SDK is not served): an empty view that never
 * fills, with no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    /** A request that is never filled: the banner stays empty. */
    public void loadAd() {
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
