/*
 * Stand-in for the Mobile Ads SDK's mediation adapter creator (the SDK is not served).
 */
package com.google.android.gms.internal.ads;

public final class dl {
}
