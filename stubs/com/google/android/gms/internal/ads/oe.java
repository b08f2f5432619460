/*
 * Stand-in for the Mobile Ads SDK's flag set (the SDK is not served).
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class oe {
    public static final Object Q8 = "gads:init:init_on_bg_thread";

    private oe() {
    }

    /** Loads the flags; the stand-in has none to load. */
    public static void a(Context context) {
    }
}
