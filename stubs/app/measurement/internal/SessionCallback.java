// Stand-in for Firebase Analytics' session data callback binder interface (internal to
// play-services-measurement, not served).
package app.measurement.internal;

import android.os.RemoteException;

import java.util.List;

public interface SessionCallback {
    void sendList(List list) throws RemoteException;
}
