/*
 * Receives consent form callbacks for two hosts, chosen by kind. Kind 0 means a ConsentActivity in
 * the startup flow, and any other value means a SettingsActivity where the user reopens the form.
 * At startup, a form error, a missing form or a closed form ends in initializeAdsAndLaunch, so the
 * app moves on. In settings, the chosen status is only stored, or an error toast is shown. The
 * form itself is read from the host's consentForm field, which ConsentInfoListener or
 * SettingsClickListener set before calling load.
 */
package app.pdf;

import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.ConsentActivity;
import com.zenvevex.converter.shakal.SettingsActivity;

import checks.Checks;
import runtime.AppLog;

public final class ConsentFormListenerImpl extends ConsentFormListener {
    /**
     * Every callback casts host by this value. Kind 0 needs a ConsentActivity and other values
     * need a SettingsActivity; any other pairing throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity host;

    public ConsentFormListenerImpl(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Shared by both branches of onConsentFormClosed. When the user prefers ad-free, neither flow
     * writes a status.
     */
    public final void handleConsentStatus(ConsentStatus consentStatus, boolean userPrefersAdFree) {
        switch (this.kind) {
            case 0: {
                Checks.checkNotNullParameter("consentStatus", consentStatus);
                AppLog.debug("ConsentActivity=> " + consentStatus.name() + " selected.");
                if (!userPrefersAdFree) {
                    // PERSONALIZED or NON_PERSONALIZED is saved and the loading screen hidden. Any
                    // other status, such as UNKNOWN, goes to resetConsent instead.
                    switch (consentStatus) {
                        case PERSONALIZED: {
                            ConsentInformation.getInstance((ConsentActivity) this.host).setConsentStatus(ConsentStatus.PERSONALIZED);
                            ((ConsentActivity) this.host).getSettings().hideLoading();
                            break;
                        }
                        case NON_PERSONALIZED: {
                            ConsentInformation.getInstance((ConsentActivity) this.host).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            ((ConsentActivity) this.host).getSettings().hideLoading();
                            break;
                        }
                        default:
                            ConsentActivity.resetConsent((ConsentActivity) this.host);
                            break;
                    }
                }
                ((ConsentActivity) this.host).initializeAdsAndLaunch();
                return;
            }

            default:
                Checks.checkNotNullParameter("consentStatus", consentStatus);
                AppLog.debug("SettingsActivity=> " + consentStatus.name() + " selected.");
                // Unlike the startup flow, UNKNOWN is stored too, and nothing is hidden or
                // launched afterwards.
                if (!userPrefersAdFree) {
                    switch (consentStatus) {
                        case PERSONALIZED: {
                            SettingsActivity settingsActivity = (SettingsActivity) this.host;
                            ConsentInformation.getInstance(settingsActivity).setConsentStatus(ConsentStatus.PERSONALIZED);
                            return;
                        }
                        case NON_PERSONALIZED: {
                            SettingsActivity settingsActivity = (SettingsActivity) this.host;
                            ConsentInformation.getInstance(settingsActivity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            return;
                        }
                        case UNKNOWN: {
                            SettingsActivity settingsActivity = (SettingsActivity) this.host;
                            ConsentInformation.getInstance(settingsActivity).setConsentStatus(ConsentStatus.UNKNOWN);
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        switch (this.kind) {
            case 0:
                // Both branches are the same, because the split by kind happens inside
                // handleConsentStatus. The Boolean is unboxed here, so a null value throws.
                handleConsentStatus(consentStatus, userPrefersAdFree.booleanValue());
                return;
            default:
                handleConsentStatus(consentStatus, userPrefersAdFree.booleanValue());
                return;
        }
    }

    @Override
    public final void onConsentFormError(String errorDescription) {
        switch (this.kind) {
            case 0:
                // At startup a form error falls back to resetting consent and launching, so the
                // user is not left on the consent screen.
                ConsentActivity consentActivity = (ConsentActivity) this.host;
                ConsentActivity.resetConsent(consentActivity);
                consentActivity.initializeAdsAndLaunch();
                return;
            default:
                // In settings an error only shows a toast and leaves the stored consent as it was.
                Checks.checkNotNullParameter("errorDescription", errorDescription);
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                Toast.makeText(settingsActivity, settingsActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onConsentFormLoaded() {
        switch (this.kind) {
            case 0: {
                ConsentActivity consentActivity = (ConsentActivity) this.host;
                // formAvailable turns false only when the field is null. A non-null form on a
                // finishing activity is neither shown nor treated as missing, so nothing happens.
                boolean formAvailable = true;
                if (consentActivity.consentForm == null) {
                    formAvailable = false;
                } else if (!consentActivity.isFinishing()) {
                    ConsentForm consentForm = consentActivity.consentForm;
                    Intrinsics.checkNotNull(consentForm);
                    consentForm.show();
                }
                // Without a form, consent is reset and the app launches. When the form was shown,
                // launching waits for onConsentFormClosed.
                if (!formAvailable) {
                    ConsentActivity.resetConsent(consentActivity);
                    consentActivity.initializeAdsAndLaunch();
                    return;
                }
                return;
            }
            default: {
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                boolean formAvailable = true;
                if (settingsActivity.consentForm == null) {
                    formAvailable = false;
                } else if (!settingsActivity.isFinishing()) {
                    ConsentForm consentForm = settingsActivity.consentForm;
                    Intrinsics.checkNotNull(consentForm);
                    consentForm.show();
                }
                // No toast is shown while the activity is finishing.
                if (!formAvailable && !settingsActivity.isFinishing()) {
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Nothing is done on open; all handling happens in the closed, loaded and error callbacks.
     */
    @Override
    public final void onConsentFormOpened() {
    }
}
