// Stand-in for play-services-location's location-callback binder (internal): the listener
// record it delivers to (w).
package e6;

import android.os.Binder;

import com.google.android.gms.internal.measurement.h4_2;

public final class g_2 extends Binder {
    public final h4_2 w;

    public g_2(h4_2 listener) {
        w = listener;
    }
}
