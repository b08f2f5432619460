/*
 * Stand-in for the consent SDK's form (the SDK is not served, and there is no network). It has
 * no screen: shown, it closes at once with choice. A run chooses loadError (null: it loads) and
 * choice.
 */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    public static String loadError;
    public static ConsentStatus choice = ConsentStatus.NON_PERSONALIZED;

    private final ConsentFormListener listener;

    public ConsentForm(Builder builder) {
        this.listener = builder.listener;
    }

    /** Loads the form. */
    public void load() {
        if (loadError != null) {
            listener.onConsentFormError(loadError);
        } else {
            listener.onConsentFormLoaded();
        }
    }

    /** Shows the form. */
    public void show() {
        listener.onConsentFormOpened();
        listener.onConsentFormClosed(choice, Boolean.FALSE);
    }

    public static final class Builder {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalizedOption;
        public boolean nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalised ads. */
        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        /** Offers non-personalised ads. */
        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }
    }
}
