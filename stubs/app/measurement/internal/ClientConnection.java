// Stand-in for Firebase Analytics' delayed engagement task (internal class of
// play-services-measurement, not served).
package app.measurement.internal;

public final class ClientConnection {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
