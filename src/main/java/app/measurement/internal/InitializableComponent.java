/*
 * Base for components that must be initialized once before use. Construction increments the
 * runtime's initCount. initialize() sets the flag and increments readyCount. checkInitialized()
 * throws until the flag is set.
 */
package app.measurement.internal;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(AppMeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
        runtime.initCount++;
    }

    public final void checkInitialized() {
        if(!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if(initialized) {
            throw new IllegalStateException("Can\'t initialize twice");
        } else if(!isReady()) {
            runtime.readyCount.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean isReady();
}
