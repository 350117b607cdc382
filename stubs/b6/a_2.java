// Stand-in for Google Play services' base binder proxy (internal to play-services-location):
// the interface descriptor (x) and a transaction with the remote binder (F0).
package b6;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder remote;
    public final String x;

    public a_2(IBinder binder, String descriptor) {
        remote = binder;
        x = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void F0(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
