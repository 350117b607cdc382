// Stand-in for play-services-location's LocationReceiver parcel (internal): the receiver type,
// the previous and new callback binders, a pending intent and the listener id.
package e6;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class j_2 extends AbstractSafeParcelable {
    public final int type;
    public final IBinder previous;
    public final IBinder callback;
    public final Object pendingIntent;
    public final String listenerId;

    public j_2(int receiverType, IBinder previousCallback, IBinder newCallback, Object intent, String id) {
        type = receiverType;
        previous = previousCallback;
        callback = newCallback;
        pendingIntent = intent;
        listenerId = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pendingIntent is kept but never written, unlike the library's parcel, which sends it to
        // the service.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, type);
        SafeParcelWriter.writeIBinder(dest, 2, previous, false);
        SafeParcelWriter.writeIBinder(dest, 3, callback, false);
        SafeParcelWriter.writeString(dest, 5, listenerId, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
