/*
 * Start-up screen that settles ad consent and then opens MainActivity. Purchased users skip the
 * consent query. Others get a consent info update through ConsentInfoListener until
 * isConsentChecked is stored. When no query is needed, on API 31 and later it initialises ads and
 * moves on at once. Earlier versions post a DispatchRunnable with a 500 ms delay, which onStop
 * cancels and onRestart posts again. initializeAdsAndLaunch starts the ads SDK under the manager's
 * initializing and initialized flags, then hands over to MainActivity.
 */
package com.zenvevex.converter.shakal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.tasks.DispatchRunnable;

import adconfig.RequestSettings;

import adlog.AdsLogger;

import adsinit.AdsFlagRegistry;
import adsinit.AdsSettingManager;
import adsinit.InitListener;
import adsinit.InitRunnable;
import adsinit.RequestConfigurationParcel;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.vr;
import com.zenvevex.converter.R;

import app.pdf.BaseActivity;
import app.pdf.ConsentInfoListener;

public final class ConsentActivity extends BaseActivity {
    public ConsentForm consentForm;
    /**
     * Created only on the delayed path. It stays null otherwise, so onStop and onRestart do
     * nothing.
     */
    public Handler handler;
    public DispatchRunnable pendingRunnable;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consent_activity);
        // Both preferences default to false when absent, so a fresh install goes to the consent
        // query.
        if (!getSettings().getPreferences().getBoolean("isPurchased", false)) {
            if (!getSettings().getPreferences().getBoolean("isConsentChecked", false)) {
                ConsentInformation e = ConsentInformation.getInstance(this);
                ConsentInfoListener info = new ConsentInfoListener(this);
                // The reply to this request goes to ConsentInfoListener, not to this method.
                e.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, info);
            } else if (Build.VERSION.SDK_INT >= 31) {
                initializeAdsAndLaunch();
            } else {
                // The main looper makes the delayed runnable run on the UI thread.
                handler = new Handler(Looper.getMainLooper());
                pendingRunnable = new DispatchRunnable(this, 10, null);
                handler.postDelayed(pendingRunnable, 500L);
            }
        } else if (Build.VERSION.SDK_INT >= 31) {
            initializeAdsAndLaunch();
        } else {
            handler = new Handler(Looper.getMainLooper());
            pendingRunnable = new DispatchRunnable(this, 10, null);
            handler.postDelayed(pendingRunnable, 500L);
        }
    }

    public final void initializeAdsAndLaunch() {
        AdsSettingManager adInstance = AdsSettingManager.getInstance();
        // Ad initialization is skipped when it is already running or done; the main screen opens either way
        initialization: {
            // The flags are checked and set under initLock, so two callers cannot both start
            // initialization.
            synchronized (adInstance.initLock) {
                if (adInstance.initializing) {
                    break initialization;
                }
                if (adInstance.initialized) {
                    break initialization;
                }
                adInstance.initializing = true;
            }
            // settingsLock is held across client setup and the choice of the thread that runs
            // initialization.
            synchronized (adInstance.settingsLock) {
                try {
                    adInstance.ensureClient(this);
                    adInstance.client.setInitListener(new InitListener(adInstance));
                    adInstance.client.setAdapterCreator(new dl());
                    RequestSettings settings = adInstance.requestConfiguration;
                    // A configuration is sent only when at least one value differs from -1. For
                    // example, childDirectedTreatment 1 with underAgeOfConsent -1 still sends it.
                    if (settings.childDirectedTreatment != -1 || settings.underAgeOfConsent != -1) {
                        try {
                            adInstance.client.setRequestConfiguration(new RequestConfigurationParcel(settings));
                        } catch (RemoteException e) {
                            AdsLogger.logWarning("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLogger.logError("MobileAdsSettingManager initialization failed", e);
                }
                oe.a(this);
                // The flag pairs choose between two executors. If neither pair holds,
                // initializeNow runs on the calling thread, which blocks the caller until it
                // returns.
                if (((Boolean) nf.a.m()).booleanValue() && ((Boolean) AdsFlagRegistry.instance.flagReader.read(oe.Q8)).booleanValue()) {
                    AdsLogger.logInfo("Initializing on bg thread");
                    vr.a.execute(new InitRunnable(adInstance, this, 0));
                } else if (((Boolean) nf.b.m()).booleanValue() && ((Boolean) AdsFlagRegistry.instance.flagReader.read(oe.Q8)).booleanValue()) {
                    vr.b.execute(new InitRunnable(adInstance, this, 1));
                } else {
                    AdsLogger.logInfo("Initializing on calling thread");
                    adInstance.initializeNow(this);
                }
            }
        }
        // Reached on every path, including when initialization was skipped. finish removes this
        // screen from the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels a pending delayed launch so it does not fire while the screen is stopped.
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The launch that onStop removed is posted again.
        if (handler != null && pendingRunnable != null) {
            handler.postDelayed(pendingRunnable, 500L);
        }
    }

    /**
     * Resets the consent SDK's stored status to UNKNOWN, using the given activity as context.
     */
    public static final void resetConsent(ConsentActivity consentActivity) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(consentActivity);
        ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
        consentInformation.setConsentStatus(consentStatus);
    }
}
