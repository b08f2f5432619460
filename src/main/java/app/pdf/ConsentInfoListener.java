/*
 * Handles the result of a consent info update for ConsentActivity at startup. Depending on the
 * status, it either stores a consent status and launches straight away, or builds and loads a
 * consent form. When a form is loaded, its listener, ConsentFormListenerImpl with kind 0, finishes
 * the flow. A failed update resets consent and launches, so startup goes on without a known
 * status.
 */
package app.pdf;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.zenvevex.converter.shakal.ConsentActivity;

import java.net.MalformedURLException;
import java.net.URL;

import checks.Checks;
import runtime.AppLog;

public final class ConsentInfoListener implements ConsentInfoUpdateListener {
    public final ConsentActivity activity;

    public ConsentInfoListener(ConsentActivity consentActivity) {
        this.activity = consentActivity;
    }

    @Override // com.google.ads.consent.ConsentInfoUpdateListener
    public final void onFailedToUpdateConsentInfo() {
        AppLog.debug("ConsentActivity=> Consent failed to update.");
        ConsentActivity consentActivity = this.activity;
        ConsentActivity.resetConsent(consentActivity);
        consentActivity.initializeAdsAndLaunch();
    }

    @Override // com.google.ads.consent.ConsentInfoUpdateListener
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Checks.checkNotNullParameter("consentStatus", consentStatus);
        // The cases match statuses by their position in the ConsentStatus declaration, so changing
        // the order of that enum would send statuses to different branches.
        int ordinal = consentStatus.ordinal();
        ConsentActivity consentActivity = this.activity;
        switch (ordinal) {
            case 0:
                // When isRequestLocationInEeaOrUnknown returns false, no form is shown. Loading is
                // hidden and PERSONALIZED is stored before launch.
                if (!ConsentInformation.getInstance(consentActivity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    consentActivity.getSettings().hideLoading();
                    ConsentInformation.getInstance(consentActivity).setConsentStatus(ConsentStatus.PERSONALIZED);
                    consentActivity.initializeAdsAndLaunch();
                    return;
                }
                // If the URL cannot be parsed, the builder receives null and the exception is only
                // printed.
                URL url = null;
                try {
                    url = new URL("http://policies.example/Image2Pdf/privacy_policy.html");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                ConsentForm.Builder builder = new ConsentForm.Builder(consentActivity, url);
                // Kind 0 puts the form listener in startup mode, so closing the form or an error
                // ends in initializeAdsAndLaunch.
                builder.withListener(new ConsentFormListenerImpl(consentActivity, 0));
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                // Kept on the activity because ConsentFormListenerImpl.onConsentFormLoaded reads
                // it. A null field there makes that branch reset consent and launch.
                consentActivity.consentForm = new ConsentForm(builder);
                ConsentForm consentForm = consentActivity.consentForm;
                // The form is shown from onConsentFormLoaded, not here, and launching waits for
                // the form's callbacks.
                consentForm.load();
                return;
            case 1:
                // The status is already known, so no form is needed: loading is hidden, the status
                // saved again and the app launched.
                consentActivity.getSettings().hideLoading();
                ConsentInformation.getInstance(consentActivity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                consentActivity.initializeAdsAndLaunch();
                return;
            case 2:
                consentActivity.getSettings().hideLoading();
                ConsentInformation.getInstance(consentActivity).setConsentStatus(ConsentStatus.PERSONALIZED);
                consentActivity.initializeAdsAndLaunch();
                return;
            default:
                // Any ordinal above 2 resets consent before launching.
                ConsentActivity.resetConsent(consentActivity);
                consentActivity.initializeAdsAndLaunch();
                return;
        }
    }
}
