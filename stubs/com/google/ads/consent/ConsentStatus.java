/*
 * Stand-in for the consent SDK's status (the SDK is not served). The order is the SDK's.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
