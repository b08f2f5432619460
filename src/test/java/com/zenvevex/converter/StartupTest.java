/*
 * Covers the launch path from ConsentActivity to MainActivity, then the home menu, the rating
 * dialog, SettingsActivity and the banner ad. The consent classes are steered through the static
 * fields answer, inEea, loadError and choice. setUp resets these, the stored consent and
 * AdsSettingManager's initialized flag, because static values carry over from one test to the
 * next. State kept between launches lives in the default shared preferences file, which tests
 * write to set up a case and read to check the outcome. assertLaunchedHome is the end that the
 * consent tests expect: MainActivity started, ConsentActivity finishing and ads initialised.
 */
package com.zenvevex.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.zenvevex.converter.shakal.AboutActivity;
import com.zenvevex.converter.shakal.ConsentActivity;
import com.zenvevex.converter.shakal.MainActivity;
import com.zenvevex.converter.shakal.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import adsinit.AdsSettingManager;
import ads.BannerAdHelper;
import app.pdf.ConsentFormListenerImpl;
import app.preload.Preloader;

/** Start-up and consent, the home menu, the rating dialog, settings and the banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupTest {
    private final Context context = App.instance;
    /**
     * The package name plus "_preferences" is the file PreferenceManager uses for default shared
     * preferences, so these are the values the screens read and write.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    /**
     * The baseline is an UNKNOWN stored consent, no load error and NON_PERSONALIZED as the form's
     * choice; each test overrides only what its case needs.
     */
    @Before
    public void setUp() {
        ConsentInformation.answer = null;
        ConsentInformation.inEea = false;
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN);
        ConsentForm.loadError = null;
        ConsentForm.choice = ConsentStatus.NON_PERSONALIZED;
        AdsSettingManager.getInstance().initialized = false;
    }

    private ConsentActivity start() {
        return Robolectric.buildActivity(ConsentActivity.class).setup().get();
    }

    private static void assertLaunchedHome(ConsentActivity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(AdsSettingManager.getInstance().initialized);
    }

    private static ConsentStatus stored(Context context) {
        return ConsentInformation.getInstance(context).getConsentStatus();
    }

    /**
     * isPurchased skips the question even with an UNKNOWN answer inside the EEA, the case that
     * otherwise creates the form. No consent form exists and home launches directly.
     */
    @Test
    public void aPurchaseSkipsTheConsentQuestion() {
        prefs.edit().putBoolean("isPurchased", true).apply();
        ConsentInformation.answer = ConsentStatus.UNKNOWN;
        ConsentInformation.inEea = true;
        ConsentActivity activity = start();
        assertNull(activity.consentForm);
        assertLaunchedHome(activity);
    }

    /**
     * Each row pairs the answer that ConsentInformation reports with the status expected in
     * storage afterwards. Outside the EEA an UNKNOWN answer is stored as PERSONALIZED, and a null
     * answer leaves UNKNOWN. Storage is set to NON_PERSONALIZED before each round, so the
     * PERSONALIZED and UNKNOWN results can only come from the activity.
     */
    @Test
    public void eachConsentAnswerIsStoredAndLaunchesHome() {
        ConsentStatus[][] answers = {{ConsentStatus.PERSONALIZED, ConsentStatus.PERSONALIZED}, {ConsentStatus.NON_PERSONALIZED, ConsentStatus.NON_PERSONALIZED}, {ConsentStatus.UNKNOWN, ConsentStatus.PERSONALIZED}, {null, ConsentStatus.UNKNOWN}};
        for (ConsentStatus[] answer : answers) {
            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            ConsentInformation.answer = answer[0];
            ConsentActivity activity = start();
            assertEquals(answer[1], stored(context));
            assertNull(activity.consentForm);
            assertLaunchedHome(activity);
        }
    }

    /**
     * An UNKNOWN answer inside the EEA creates the consent form, and the form's choice, here
     * NON_PERSONALIZED, is what ends up stored.
     */
    @Test
    public void inTheEeaTheConsentFormAsksAndItsChoiceIsStored() {
        ConsentInformation.answer = ConsentStatus.UNKNOWN;
        ConsentInformation.inEea = true;
        ConsentForm.choice = ConsentStatus.NON_PERSONALIZED;
        ConsentActivity activity = start();
        assertTrue(activity.consentForm != null);
        assertEquals(ConsentStatus.NON_PERSONALIZED, stored(context));
        assertLaunchedHome(activity);
    }

    /**
     * PERSONALIZED is stored beforehand so that the reset to UNKNOWN after the load error is
     * visible; home still launches.
     */
    @Test
    public void aFormThatFailsToLoadResetsConsentAndLaunches() {
        ConsentInformation.answer = ConsentStatus.UNKNOWN;
        ConsentInformation.inEea = true;
        ConsentForm.loadError = "offline";
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        ConsentActivity activity = start();
        assertEquals(ConsentStatus.UNKNOWN, stored(context));
        assertLaunchedHome(activity);
    }

    /**
     * Once isConsentChecked is set, the test's SDK level launches home during setup. With SDK_INT
     * forced to 30 the launch is delayed: nothing has started at 400 ms, and home has started by
     * 500 ms. An activity paused and stopped before the delay runs out starts nothing, even after
     * a full second. SDK_INT is a static field, so the finally block restores the real value for
     * later tests.
     */
    @Test
    public void onceConsentIsCheckedOlderAndroidLaunchesAfterHalfASecondUnlessStopped() {
        prefs.edit().putBoolean("isConsentChecked", true).apply();
        assertLaunchedHome(start());

        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            ActivityController<ConsentActivity> delayed = Robolectric.buildActivity(ConsentActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertNull(shadowOf(delayed.get()).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertLaunchedHome(delayed.get());

            ActivityController<ConsentActivity> stopped = Robolectric.buildActivity(ConsentActivity.class).setup();
            stopped.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(shadowOf(stopped.get()).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Settings and about each start their activity, and share sends share_app_content filled with
     * the app name and package. Rate first opens the market URI. Then only the web store page gets
     * a resolve entry, and checkActivities(true) makes unresolved intents fail, so the same menu
     * item falls back to the web page.
     */
    @Test
    public void homeMenuOpensSettingsStoreShareAndAbout() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.settingsMenu);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.aboutMenu);
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.shareAppMenu);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_app_content, home.getString(R.string.app_name), "com.zenvevex.converter"), share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(home).clickMenuItem(R.id.rateToSupportMenu);
        assertEquals(Uri.parse("market://details?id=com.zenvevex.converter"), shadowOf(home).getNextStartedActivity().getData());

        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenvevex.converter"));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        shadowOf(App.instance).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.rateToSupportMenu);
        assertEquals(page.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    private MainActivity launchHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * totalOpened grows by one on each MainActivity launch. The third launch shows no dialog
     * because madeAtLeastOnePdf is still false; once it is set, the fourth launch shows
     * rate_message. The negative button resets totalOpened to 0, and the looper is idled because
     * the dismissal is posted.
     */
    @Test
    public void theRatingDialogWaitsForTheThirdLaunchAndAMadePdf() {
        launchHome();
        assertEquals(1, prefs.getInt("totalOpened", 0));
        launchHome();
        assertEquals(2, prefs.getInt("totalOpened", 0));
        launchHome();
        assertNull(ShadowDialog.getLatestDialog());

        prefs.edit().putBoolean("madeAtLeastOnePdf", true).apply();
        launchHome();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String name = context.getString(R.string.app_name);
        assertEquals(context.getString(R.string.rate_message, name, name), ((TextView) dialog.findViewById(R.id.rateTextView)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("totalOpened", -1));
        assertFalse(dialog.isShowing());
    }

    /**
     * With totalOpened preset to 2 and a PDF made, one launch brings the count to 3 and shows the
     * dialog. The positive button and an ACTION_DOWN on the stars layout each set
     * neverShowRatingDialog and open the market page. The flag is cleared between the two parts so
     * the second launch starts from the same state as the first.
     */
    @Test
    public void fiveStarsOrATouchOnTheStarsOpensTheStoreForGood() {
        prefs.edit().putInt("totalOpened", 2).putBoolean("madeAtLeastOnePdf", true).apply();
        MainActivity home = launchHome();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("neverShowRatingDialog", false));
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("market://details?id=com.zenvevex.converter"), shadowOf(home).getNextStartedActivity().getData());

        prefs.edit().putBoolean("neverShowRatingDialog", false).apply();
        home = launchHome();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ratingBarLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(prefs.getBoolean("neverShowRatingDialog", false));
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("market://details?id=com.zenvevex.converter"), shadowOf(home).getNextStartedActivity().getData());
    }

    /**
     * The checkbox starts unchecked, one click stores isDefaultPDFNameChecked as true, and the
     * back button finishes the screen.
     */
    @Test
    public void settingsStoresTheDefaultNameChoiceAndCloses() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(settings.binding.checkBox.isChecked());
        settings.binding.checkBox.performClick();
        assertTrue(prefs.getBoolean("isDefaultPDFNameChecked", false));
        settings.binding.backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * Tapping the consent text loads the form again. With choice PERSONALIZED, that choice is
     * stored and the screen stays open; with a load error, the something_went_wrong toast shows.
     * The last part calls onConsentFormLoaded directly while settings has no form.
     * ShadowToast.reset clears the earlier toast, so the check proves this call showed its own.
     */
    @Test
    public void settingsOpensTheConsentFormAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ConsentForm.choice = ConsentStatus.PERSONALIZED;
        settings.binding.consentTextView.performClick();
        assertEquals(ConsentStatus.PERSONALIZED, stored(context));
        assertFalse(settings.isFinishing());

        ConsentForm.loadError = "offline";
        settings.binding.consentTextView.performClick();
        assertEquals(context.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        settings.consentForm = null;
        new ConsentFormListenerImpl(settings, 1).onConsentFormLoaded();
        assertEquals(context.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The banner from BannerAdHelper sits in MainActivity's adsLayout with no child views, and
     * pausing the activity pauses it. Afterwards Preloader has no current value.
     */
    @Test
    public void bannersRunAgainstTheAdStandInThatNeverFills() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdView banner = BannerAdHelper.banner;
        assertSame(controller.get().binding.adsLayout, banner.getParent());
        assertEquals(0, banner.getChildCount());
        assertFalse(banner.paused);
        controller.pause();
        assertTrue(banner.paused);
        assertNull(Preloader.current);
    }
}
