/*
 * A Runnable that carries a type code and a long value and, when run, acts on the owning
 * EventDispatcher's runtime. Type 0 stores the value in the preferences' session timer and logs
 * it. Any other type resets analytics data: it cancels the tracker's client connection, clears the
 * executor, wipes stored preference values, hands a ResetDataTask to the event store and resets
 * the session handler. Both constructor branches assign the same fields, so the type only changes
 * what run() does.
 */
package app.measurement.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.j4_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask implements Runnable {
    public final int taskType;
    public final long timestamp;
    public final EventDispatcher owner;

    public AnalyticsTask(EventDispatcher dispatcher, long time, int type) {
        taskType = type;
        switch(type) {
            case 1:
                timestamp = time;
                // A null dispatcher fails here, when the task is built, not later when it runs.
                Objects.requireNonNull(dispatcher);
                owner = dispatcher;
                return;
            default:
                timestamp = time;
                Objects.requireNonNull(dispatcher);
                owner = dispatcher;
        }
    }

    @Override
    public final void run() {
        switch(taskType) {
            case 0: {
                AppMeasurementRuntime runtime = owner.runtime;
                PreferenceStore preferences = runtime.preferences;
                AppMeasurementRuntime.requireInitialized(preferences);
                SessionTimer sessionTimer = preferences.sessionTimer;
                // In type 0 the timestamp field is the value stored as the session timeout
                // duration and logged.
                sessionTimer.set(timestamp);
                Logger logger = runtime.logger;
                AppMeasurementRuntime.requireLoggerReady(logger);
                logger.infoLog.logValue(timestamp, "Session timeout duration set");
                return;
            }
            default: {
                EventDispatcher dispatcher = owner;
                // The thread and initialization checks run before any state changes, so a call
                // that fails them leaves everything untouched.
                dispatcher.checkThread();
                dispatcher.checkInitialized();
                AppMeasurementRuntime runtime = dispatcher.runtime;
                Logger logger = runtime.logger;
                AppMeasurementRuntime.requireLoggerReady(logger);
                logger.infoLog.log("Resetting analytics data (FE)");
                AnalyticsStorage storage = runtime.storage;
                AppMeasurementRuntime.requireReady(storage);
                storage.checkThread();
                j4_2 tracker = storage.tracker;
                ((ClientConnection) tracker.x).cancel();
                ((AnalyticsStorage) tracker.y).runtime.clock.getClass();
                // One elapsed-realtime reading is written to both fields, so they start out equal.
                long now = SystemClock.elapsedRealtime();
                tracker.v = now;
                tracker.w = now;
                runtime.getExecutor().clear();
                // This value is read once, before the preferences are cleared, and reused for both
                // the preference write below and dispatcher.measurementEnabled at the end.
                boolean notEnabled = !runtime.isMeasurementEnabled();

                PreferenceStore preferences = runtime.preferences;
                AppMeasurementRuntime.requireInitialized(preferences);
                preferences.sessionStart.set(timestamp);
                AppMeasurementRuntime preferencesRuntime = preferences.runtime;
                PreferenceStore currentPreferences = preferencesRuntime.preferences;
                AppMeasurementRuntime.requireInitialized(currentPreferences);
                // The stored instance id is cleared only when one is present; a null or empty id
                // is left as it is.
                if(!TextUtils.isEmpty(currentPreferences.appInstanceId.get())) {
                    preferences.appInstanceId.set(null);
                }

                preferences.lastPause.set(0L);
                preferences.timeInForeground.set(0L);
                // The enabled setting is written back only when config.isEnabled() returns false.
                if(!preferencesRuntime.config.isEnabled()) {
                    preferences.setMeasurementEnabled(notEnabled);
                }

                preferences.consentString.set(null);
                preferences.sessionCount.set(0L);
                preferences.consentSettings.setBundle(null);
                EventStore eventStore = runtime.getEventStore();
                eventStore.checkThread();
                eventStore.checkInitialized();
                // The metadata is built before the cache is cleared and the task queue is flushed,
                // and that same object goes to the asynchronous ResetDataTask.
                RequestMetadata metadata = eventStore.buildRequestMetadata(false);
                eventStore.clearCache();
                eventStore.runtime.getTaskQueue().flush();
                eventStore.runAsync(new ResetDataTask(eventStore, metadata, 0));
                AppMeasurementRuntime.requireReady(storage);
                storage.sessionHandler.reset();
                dispatcher.measurementEnabled = notEnabled;

                // A fresh AtomicReference is passed in and not kept, so nothing read here depends
                // on a result written into it.
                runtime.getEventStore().runWithResult(new AtomicReference<>());
                return;
            }
        }
    }
}
