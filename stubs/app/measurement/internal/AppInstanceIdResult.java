// Stand-in for Firebase Analytics' app-instance-id result (internal to
// play-services-measurement, not served).
package app.measurement.internal;

public final class AppInstanceIdResult {
}
