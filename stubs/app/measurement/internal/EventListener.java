// Stand-in for Firebase Analytics' event listener interface (internal to
// play-services-measurement, not served).
package app.measurement.internal;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
