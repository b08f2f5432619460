/*
 * Handles two buttons on the settings screen by kind. Kind 0 closes SettingsActivity. Any other
 * value builds a new consent form with personalized and non-personalized options and loads it. The
 * outcome goes to ConsentFormListenerImpl in its settings mode, kind 1.
 */
package app.pdf;

import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.zenvevex.converter.shakal.SettingsActivity;

import java.net.MalformedURLException;
import java.net.URL;

import checks.Checks;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity host;

    public SettingsClickListener(SettingsActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SettingsActivity settingsActivity = this.host;
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter("this$0", settingsActivity);
                settingsActivity.finish();
                return;
            }
            default: {
                Checks.checkNotNullParameter("this$0", settingsActivity);
                URL url = null;
                try {
                    // A malformed URL leaves url null and only prints the stack trace; the builder
                    // is still created.
                    url = new URL("http://policies.example/Image2Pdf/privacy_policy.html");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Each click builds a new form, which replaces the previous one in the activity
                // field.
                ConsentForm.Builder builder = new ConsentForm.Builder(settingsActivity, url);
                builder.withListener(new ConsentFormListenerImpl(settingsActivity, 1));
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                // Stored on the activity because ConsentFormListenerImpl.onConsentFormLoaded reads
                // it from there. A null field there leads to an error toast instead.
                settingsActivity.consentForm = new ConsentForm(builder);
                ConsentForm consentForm = settingsActivity.consentForm;
                consentForm.load();
                return;
            }
        }
    }
}
