/*
 * Stand-in for the Mobile Ads SDK's start-up manager (the SDK is not served): initialising only
 * marks the SDK ready; nothing is loaded and no network is used.
 */
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import adconfig.RequestSettings;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Client client;
    public final RequestSettings requestConfiguration = new RequestSettings();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new Client();
        }
    }

    public void initializeNow(Context context) {
        synchronized (initLock) {
            initializing = false;
            initialized = true;
        }
        if (client.initListener != null) {
            client.initListener.onInitialized();
        }
    }

    /** The SDK's client side: it keeps what it is given. */
    public static final class Client {
        public InitListener initListener;
        public Object adapterCreator;
        public RequestConfigurationParcel requestConfiguration;

        public void setInitListener(InitListener listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdapterCreator(Object creator) throws RemoteException {
            adapterCreator = creator;
        }

        public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
            requestConfiguration = parcel;
        }
    }
}
