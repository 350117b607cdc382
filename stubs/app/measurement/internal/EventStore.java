// Stand-in for Firebase Analytics' service-connection component (internal class of
// play-services-measurement, not served): work for the measurement service goes on the
// runtime's queue; there is no service to send it to.
package app.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class EventStore extends InitializableComponent {
    public EventStore(AppMeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public RequestMetadata buildRequestMetadata(boolean includeState) {
        return new RequestMetadata();
    }

    public void clearCache() {
        runtime.getTaskQueue().tasks.clear();
    }

    public void runAsync(Runnable task) {
        runtime.getExecutor().add(task);
    }

    /** Asks the service for the app instance id into result; with no service it stays empty. */
    public void runWithResult(AtomicReference<?> result) {
    }
}
