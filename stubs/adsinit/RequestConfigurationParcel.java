/*
 * Stand-in for the Mobile Ads SDK's request configuration parcel (the SDK is not served).
 */
package adsinit;

import adconfig.RequestSettings;

public final class RequestConfigurationParcel {
    public final RequestSettings settings;

    public RequestConfigurationParcel(RequestSettings settings) {
        this.settings = settings;
    }
}
