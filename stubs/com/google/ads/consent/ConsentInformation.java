/*
 * Stand-in for the consent SDK's status store (the SDK is not served, and there is no network).
 * A run chooses the answer: answer (null: the update fails) and inEea.
 */
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    public static ConsentStatus answer;
    public static boolean inEea;
    private static ConsentInformation instance;

    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (answer == null) {
            listener.onFailedToUpdateConsentInfo();
        } else {
            listener.onConsentInfoUpdated(answer);
        }
    }

    public void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    /** Whether the user is in the EEA, where a consent form is needed. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return inEea;
    }
}
