// Stand-in for Firebase Analytics' app metadata parcel (internal class of
// play-services-measurement, not served).
package app.measurement.internal;

public final class RequestMetadata {
}
