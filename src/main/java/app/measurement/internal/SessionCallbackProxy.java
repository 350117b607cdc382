/*
 * Client-side binder proxy for SessionCallback. sendList writes the list into a parcel from
 * obtainData and sends it with transact; the binder, descriptor and code are passed to
 * BaseBinderProxy.
 */
package app.measurement.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import ipc.BaseBinderProxy;

public final class SessionCallbackProxy extends BaseBinderProxy implements SessionCallback {
    public SessionCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void sendList(List list) throws RemoteException {
        Parcel data = obtainData();
        // writeTypedList needs Parcelable elements; a null list is written as length -1.
        data.writeTypedList(list);
        transact(data);
    }
}
