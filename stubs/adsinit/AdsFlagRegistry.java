/*
 * Stand-in for the Mobile Ads SDK's feature flags (the SDK is not served): every flag is off.
 */
package adsinit;

public final class AdsFlagRegistry {
    public static final AdsFlagRegistry instance = new AdsFlagRegistry();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(Object flag) {
            return Boolean.FALSE;
        }
    }
}
