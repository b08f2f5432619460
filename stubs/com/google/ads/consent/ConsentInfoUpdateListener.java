/*
 * Stand-in for the consent SDK's status callback (the SDK is not served); a() is the failure.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void a();
}
