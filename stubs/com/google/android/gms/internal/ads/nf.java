/*
 * Stand-in for the Mobile Ads SDK's start-up thread flags (the SDK is not served): both are off,
 * so start-up runs on the calling thread.
 */
package com.google.android.gms.internal.ads;

public final class nf {
    public static final nf a = new nf();
    public static final nf b = new nf();

    public Object m() {
        return Boolean.FALSE;
    }
}
