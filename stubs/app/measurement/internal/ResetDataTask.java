// Stand-in for Firebase Analytics' service call task (internal runnable of
// play-services-measurement, not served).
package app.measurement.internal;

public final class ResetDataTask implements Runnable {
    public final EventStore owner;
    public final RequestMetadata metadata;
    public final int type;

    public ResetDataTask(EventStore store, RequestMetadata requestMetadata, int taskType) {
        owner = store;
        metadata = requestMetadata;
        type = taskType;
    }

    /** No measurement service is bound here, so nothing is sent. */
    @Override
    public void run() {
    }
}
