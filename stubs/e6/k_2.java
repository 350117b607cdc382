// Stand-in for play-services-location's LocationRequestInternal parcel (internal): the request,
// its clients, four flags and the maximum wait.
package e6;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class k_2 extends AbstractSafeParcelable {
    public final LocationRequest request;
    public final List clients;
    public final boolean hideFromAppOps;
    public final boolean forceCoarse;
    public final boolean exemptFromThrottle;
    public final boolean bypass;
    public final long maxWait;

    public k_2(LocationRequest locationRequest, List clientList, boolean hide, boolean coarse, boolean exempt, boolean bypassSettings, long maxWaitMillis) {
        request = locationRequest;
        clients = clientList;
        hideFromAppOps = hide;
        forceCoarse = coarse;
        exemptFromThrottle = exempt;
        bypass = bypassSettings;
        maxWait = maxWaitMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these six fields go out: the clients list is kept but never written, unlike the
        // library's parcel, which sends it.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, request, flags, false);
        SafeParcelWriter.writeBoolean(dest, 8, hideFromAppOps);
        SafeParcelWriter.writeBoolean(dest, 9, forceCoarse);
        SafeParcelWriter.writeBoolean(dest, 11, exemptFromThrottle);
        SafeParcelWriter.writeBoolean(dest, 12, bypass);
        SafeParcelWriter.writeLong(dest, 14, maxWait);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
