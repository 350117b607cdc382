// Stand-in for Firebase Analytics' event front end (internal class of
// play-services-measurement, not served).
package app.measurement.internal;

import android.os.Bundle;

public final class EventDispatcher extends InitializableComponent {
    public boolean measurementEnabled;

    public EventDispatcher(AppMeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /** No measurement service is bound here: the event is logged, not uploaded. */
    public void dispatchEvent(String name, String origin, long timestamp, Bundle params, boolean fromService, boolean internal, boolean replay) {
        runtime.logger.infoLog.logValue(params, "Logging event: " + origin + "/" + name);
    }
}
