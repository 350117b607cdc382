// Stand-in for Firebase Analytics' user attribute parcel (internal to play-services-measurement,
// not served): written as an empty safe-parcel object.
package app.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.y3_2;

public final class UserAttributeValue extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        y3_2.x(dest, y3_2.u(dest, 20293));
    }
}
