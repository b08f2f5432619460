/*
 * Robolectric tests driving AboutActivity and LicenseWebViewActivity through their bindings: each
 * test clicks a view, then reads the started intent, the shown toast, the WebView's loaded URL or
 * whether the activity is finishing.
 */
package com.zenvevex.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.WebView;

import com.zenvevex.converter.shakal.AboutActivity;
import com.zenvevex.converter.shakal.LicenseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The About and Licenses screens. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * JUnit makes a new instance per test, so each test gets a freshly created, started and
     * resumed activity.
     */
    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    @Test
    public void aboutShowsTheVersionAndUnderlinedLinksAndBackCloses() {
        assertEquals(about.getString(R.string.version, "1.0.15"), about.binding.versionTV.getText().toString());
        // Each link text must carry the underline paint flag; the mask isolates that one bit.
        assertTrue((about.binding.licensesTV.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertTrue((about.binding.privacyPolicyTV.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertTrue((about.binding.feedbackAndSuggestionsTV.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        about.binding.aboutBackIB.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void linksOpenLicensesPrivacyPolicyAndFeedbackMail() {
        about.binding.licensesTV.performClick();
        // getNextStartedActivity removes the intent it returns, so each later call reads the
        // intent of the next click in order.
        assertEquals(LicenseWebViewActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.binding.privacyPolicyTV.performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://policies.example/Image2Pdf/privacy_policy.html", policy.getDataString());
        about.binding.feedbackAndSuggestionsTV.performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // A mailto Uri is opaque and has no query parameters; rewriting it to a hierarchical form
        // with a placeholder host lets getQueryParameter read the subject.
        assertEquals(about.getString(R.string.app_name), Uri.parse(mail.getDataString().replace("mailto:", "mailto://x/")).getQueryParameter("subject"));
    }

    @Test
    public void linksToastWhenNoAppCanOpenThem() {
        // With activity checking on, startActivity throws when no activity resolves the intent,
        // which drives the app's fallback toast.
        shadowOf(App.instance).checkActivities(true);
        about.binding.privacyPolicyTV.performClick();
        assertEquals(about.getString(R.string.no_apps_found_to_open_link), ShadowToast.getTextOfLatestToast());
        // Reset clears the recorded toasts, so the next assertion can only pass on a toast from
        // the feedback click.
        ShadowToast.reset();
        about.binding.feedbackAndSuggestionsTV.performClick();
        assertEquals(about.getString(R.string.no_apps_found_to_open_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void licensesLoadTheShippedPageAndCloseOnBackOrMenu() throws Exception {
        LicenseWebViewActivity licenses = Robolectric.buildActivity(LicenseWebViewActivity.class).setup().get();
        WebView webView = licenses.binding.webView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The page is an app asset loaded through the android_asset file URL.
        assertEquals("file:///android_asset/license.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = licenses.getAssets().open("license.html")) {
            // Reading the asset directly checks that the shipped page lists the PDF library's
            // license.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("PdfBox-Android"));
        }
        licenses.binding.backButton.performClick();
        assertTrue(licenses.isFinishing());

        // A second activity is built because the first is already finishing; it tests the home
        // menu item apart from the back button.
        LicenseWebViewActivity other = Robolectric.buildActivity(LicenseWebViewActivity.class).setup().get();
        MenuItem item = new RoboMenuItem(android.R.id.home);
        other.onOptionsItemSelected(item);
        assertTrue(other.isFinishing());
    }
}
