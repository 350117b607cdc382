// Stand-in for the measurement SDK's copy of Google Play services' Preconditions.checkNotNull
// (not served under this name).
package common;

public final class Checks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
