// Stand-in for the measurement SDK's event listener binder interface (IEventHandlerProxy, not
// served).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface q0_2 {
    void U1(long timestamp, Bundle params, String origin, String name) throws RemoteException;
}
