/*
 * Implements EventListener by forwarding each onEvent call to listener.U1 with the same four
 * arguments in the same order. A RemoteException from that call is caught and logged as a warning
 * instead of reaching the caller.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.q0_2 listener;

    public EventListenerAdapter(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.q0_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        try {
            listener.U1(timestamp, params, origin, name);
        } catch (RemoteException e) {
            // When service.v is null the exception is dropped with no log entry.
            AppMeasurementRuntime runtime = service.v;
            if(runtime != null) {
                Logger logger = runtime.logger;
                AppMeasurementRuntime.requireLoggerReady(logger);
                logger.warningLog.logValue(e, "Event listener threw exception");
            }
        }
    }
}
