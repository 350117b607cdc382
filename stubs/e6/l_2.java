// Stand-in for play-services-location's LocationRequestUpdateData parcel (internal): the
// operation, the request, the callback binders and the listener id.
package e6;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class l_2 extends AbstractSafeParcelable {
    public final int operation;
    public final k_2 request;
    public final IBinder listener;
    public final IBinder callback;
    public final Object pendingIntent;
    public final IBinder resultCallback;
    public final String listenerId;

    public l_2(int op, k_2 locationRequest, IBinder locationListener, IBinder locationCallback, Object intent, IBinder result, String id) {
        operation = op;
        request = locationRequest;
        listener = locationListener;
        callback = locationCallback;
        pendingIntent = intent;
        resultCallback = result;
        listenerId = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pendingIntent is kept but never written, unlike the library's parcel, which sends it as
        // a field of its own.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, operation);
        SafeParcelWriter.writeParcelable(dest, 2, request, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, listener, false);
        SafeParcelWriter.writeIBinder(dest, 5, callback, false);
        SafeParcelWriter.writeIBinder(dest, 6, resultCallback, false);
        SafeParcelWriter.writeString(dest, 8, listenerId, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
