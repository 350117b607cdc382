/*
 * Immutable parcelable that holds a start time, flags and an end time. writeToParcel writes them
 * as numbered fields 1, 2 and 3. CREATOR is a ParcelableCreator built with argument 5.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.y3_2;

import parcelable.ParcelableCreator;

public final class TimeWindowParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeWindowParcel> CREATOR = new ParcelableCreator(5);
    public final long __startMillis;
    public final int __flags;
    public final long __endMillis;

    /**
     * The constructor takes flags first, but the parcel writes the start time first; the field
     * numbers, not the argument order, set the layout.
     */
    public TimeWindowParcel(final int flags, final long startMillis, final long endMillis) {
        __startMillis = startMillis;
        __flags = flags;
        __endMillis = endMillis;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int command = y3_2.u(dest, 20293);
        // Each value is preceded by a y3_2.z call with its field number and its byte size, 8 for a
        // long and 4 for an int.
        y3_2.z(dest, 1, 8);
        dest.writeLong(__startMillis);
        y3_2.z(dest, 2, 4);
        dest.writeInt(__flags);
        y3_2.z(dest, 3, 8);
        dest.writeLong(__endMillis);
        y3_2.x(dest, command);
    }
}
