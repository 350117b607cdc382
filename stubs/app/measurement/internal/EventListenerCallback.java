// Stand-in for Firebase Analytics' listener-registration callback binder interface (internal to
// play-services-measurement, not served).
package app.measurement.internal;

public interface EventListenerCallback {
}
