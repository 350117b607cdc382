// Stand-in for Firebase Analytics' session/engagement component (internal class of
// play-services-measurement, not served).
package app.measurement.internal;

import com.google.android.gms.internal.ads.j4_2;

public final class AnalyticsStorage extends InitializableComponent {
    public final j4_2 tracker;
    public final SessionHandler sessionHandler = new SessionHandler();

    public AnalyticsStorage(AppMeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
        tracker = new j4_2(new ClientConnection(), this);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /** Session bookkeeping: reset forgets the session start. */
    public static final class SessionHandler {
        public long sessionStart;

        public void reset() {
            sessionStart = 0L;
        }
    }
}
