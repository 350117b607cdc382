/*
 * Immutable holder that pairs a string value with an active flag and a timestamp; the constructor
 * takes the timestamp first.
 */
package app.measurement.internal;

public final class ValueSnapshot {
    public final String value;
    public final boolean isActive;
    public final long timestamp;

    public ValueSnapshot(long time, String snapshotValue, boolean active) {
        value = snapshotValue;
        isActive = active;
        timestamp = time;
    }
}
