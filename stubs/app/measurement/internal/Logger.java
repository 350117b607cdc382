// Stand-in for Firebase Analytics' measurement logger (internal class of
// play-services-measurement, not served): writes to logcat under the tag "FA".
package app.measurement.internal;

import android.util.Log;

public final class Logger extends InitializableComponent {
    public final Level infoLog = new Level(Log.INFO);
    public final Level warningLog = new Level(Log.WARN);
    public final Level errorLog = new Level(Log.ERROR);

    public Logger(AppMeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public static final class Level {
        public final int priority;

        public Level(int logPriority) {
            priority = logPriority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }
}
