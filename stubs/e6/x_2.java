// Stand-in for play-services-location's IGoogleLocationManagerService proxy (internal).
package e6;

import android.os.IBinder;

public final class x_2 extends b6.a_2 {
    public x_2(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
