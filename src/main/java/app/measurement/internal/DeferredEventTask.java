/*
 * Holds every argument of one event dispatch so the call can be posted as a Runnable and done
 * later. run() forwards the stored values unchanged to EventDispatcher.dispatchEvent.
 */
package app.measurement.internal;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final String eventName;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean isFromService;
    public final boolean isInternal;
    public final boolean isReplay;
    public final EventDispatcher owner;

    /**
     * The Bundle reference is stored as given, so changes the caller makes to it before run() are
     * seen by the dispatch.
     */
    public DeferredEventTask(EventDispatcher dispatcher, String name, String eventOrigin, long time, Bundle eventParams, boolean fromService, boolean internal, boolean replay) {
        eventName = name;
        origin = eventOrigin;
        timestamp = time;
        params = eventParams;
        isFromService = fromService;
        isInternal = internal;
        isReplay = replay;
        owner = dispatcher;
    }

    @Override
    public final void run() {
        boolean internal = isInternal;
        boolean replay = isReplay;
        owner.dispatchEvent(eventName, origin, timestamp, params, isFromService, internal, replay);
    }
}
