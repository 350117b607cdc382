// Stand-in for Firebase Analytics' worker-thread scheduler (internal class of
// play-services-measurement, not served) whose threads report uncaught exceptions.
package app.measurement.internal;

public final class ExceptionReporter extends BaseComponent {
    public ExceptionReporter(AppMeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }
}
