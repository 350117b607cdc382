// Stand-in for Crashlytics' Settings (firebase-crashlytics, not served): when they expire (c).
package o8;

public final class a_2 {
    public final long c;

    public a_2(long expiresAtMillis) {
        c = expiresAtMillis;
    }
}
