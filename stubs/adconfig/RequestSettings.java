/*
 * Stand-in for the Mobile Ads SDK's request configuration (the SDK is not served).
 */
package adconfig;

public final class RequestSettings {
    public int childDirectedTreatment = -1;
    public int underAgeOfConsent = -1;
}
