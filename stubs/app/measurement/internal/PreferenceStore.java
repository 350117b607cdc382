// Stand-in for Firebase Analytics' measurement preferences (internal class of
// play-services-measurement, not served): the stored values, kept in memory.
package app.measurement.internal;

import android.os.Bundle;

public final class PreferenceStore extends InitializableComponent {
    public final SessionTimer sessionTimer = new SessionTimer();
    public final SessionTimer sessionStart = new SessionTimer();
    public final SessionTimer lastPause = new SessionTimer();
    public final SessionTimer timeInForeground = new SessionTimer();
    public final SessionTimer sessionCount = new SessionTimer();
    public final StringValue appInstanceId = new StringValue();
    public final StringValue consentString = new StringValue();
    public final BundleValue consentSettings = new BundleValue();
    public boolean measurementEnabled = true;

    public PreferenceStore(AppMeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Only the field changes, so the value is lost with this object, unlike the measurement SDK's
     * preferences, which persist this flag.
     */
    public void setMeasurementEnabled(boolean enabled) {
        measurementEnabled = enabled;
    }

    public static final class StringValue {
        public String value;

        public String get() {
            return value;
        }

        public void set(String newValue) {
            value = newValue;
        }
    }

    public static final class BundleValue {
        public Bundle value;

        public void setBundle(Bundle bundle) {
            value = bundle;
        }
    }
}
