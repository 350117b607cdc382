// Stand-in for Firebase Analytics' event callback binder interface (internal to
// play-services-measurement, not served).
package app.measurement.internal;

public interface EventCallback {
}
