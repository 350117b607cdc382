// Stand-in for Firebase Analytics' stored long preference (internal class of
// play-services-measurement, not served).
package app.measurement.internal;

public final class SessionTimer {
    public long value;

    public void set(long newValue) {
        value = newValue;
    }
}
