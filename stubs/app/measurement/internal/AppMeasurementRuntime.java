// Stand-in for Firebase Analytics' measurement runtime (the internal scion object of
// play-services-measurement, not served): owns the components and the worker queue.
package app.measurement.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppMeasurementRuntime {
    public int initCount;
    public final AtomicInteger readyCount = new AtomicInteger();
    public final Clock clock = DefaultClock.getInstance();
    public final Config config = new Config();
    public final Queue<Runnable> executor = new ConcurrentLinkedQueue<>();
    public final TaskQueue taskQueue = new TaskQueue();
    public final PreferenceStore preferences = new PreferenceStore(this);
    public final Logger logger = new Logger(this);
    public final AnalyticsStorage storage = new AnalyticsStorage(this);
    public final EventStore eventStore = new EventStore(this);

    public static void requireInitialized(InitializableComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void requireLoggerReady(Logger logger) {
        requireInitialized(logger);
    }

    public static void requireReady(InitializableComponent component) {
        requireInitialized(component);
    }

    public Queue<Runnable> getExecutor() {
        return executor;
    }

    public boolean isMeasurementEnabled() {
        return preferences.measurementEnabled;
    }

    public EventStore getEventStore() {
        return eventStore;
    }

    public TaskQueue getTaskQueue() {
        return taskQueue;
    }

    /** Measurement configuration; collection is enabled unless switched off. */
    public static final class Config {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** Upload queue: flushing runs every queued task now. */
    public static final class TaskQueue {
        public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

        public void flush() {
            Runnable task;
            while ((task = tasks.poll()) != null) {
                task.run();
            }
        }
    }
}
