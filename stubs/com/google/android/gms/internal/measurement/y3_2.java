// Stand-in for the measurement SDK's copy of Google Play services' SafeParcelWriter (not served
// under this name; its field-header writer is private in the basement's).
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public class y3_2 {
    /** Begins an object (or field) whose length is filled in by {@link #x}; returns its start. */
    public static int u(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes a field header: the field id and the size of the value that follows. */
    public static void z(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** Ends what {@link #u} began by writing its length before it. */
    public static void x(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a string field; a null string is left out. */
    public static void p(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = u(parcel, id);
        parcel.writeString(value);
        x(parcel, start);
    }

    /** Writes a parcelable field; a null value is left out. */
    public static void o(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = u(parcel, id);
        value.writeToParcel(parcel, flags);
        x(parcel, start);
    }
}
