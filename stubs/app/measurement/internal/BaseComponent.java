// Stand-in for Firebase Analytics' measurement component base (internal class of
// play-services-measurement, not served): holds the runtime it belongs to.
package app.measurement.internal;

public abstract class BaseComponent {
    public final AppMeasurementRuntime runtime;

    public BaseComponent(AppMeasurementRuntime measurementRuntime) {
        runtime = measurementRuntime;
    }

    /** The stand-in runtime has no worker thread of its own, so every thread counts as it. */
    public void checkThread() {
    }
}
