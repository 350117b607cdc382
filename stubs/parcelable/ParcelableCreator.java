// Stand-in for the measurement SDK's shared safe-parcel creator (not served): the selector picks
// the class it reads, 5 TimeWindowParcel and 6 UserPropertyRecord.
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.internal.EventParams;
import app.measurement.internal.TimeWindowParcel;
import app.measurement.internal.UserAttributeValue;
import app.measurement.internal.UserPropertyRecord;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a safe-parcel object field by field until its end offset. Selector 5 builds a
 * TimeWindowParcel from fields 1 to 3; any other selector builds a UserPropertyRecord. Fields with
 * unknown ids are skipped.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int selector;

    public ParcelableCreator(int creatorSelector) {
        selector = creatorSelector;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        if (selector == 5) {
            long start = 0L;
            int flags = 0;
            long stop = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: start = SafeParcelReader.readLong(parcel, header); break;
                    case 2: flags = SafeParcelReader.readInt(parcel, header); break;
                    case 3: stop = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Field 2 (flags) goes first in the constructor, ahead of fields 1 and 3.
            return new TimeWindowParcel(flags, start, stop);
        }
        String appId = null;
        String origin = null;
        UserAttributeValue attribute = null;
        long creationTime = 0L;
        boolean active = false;
        String triggerName = null;
        EventParams trigger = null;
        long timeToLive = 0L;
        EventParams expired = null;
        long created = 0L;
        EventParams timedOut = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            switch (field) {
                case 2: appId = SafeParcelReader.createString(parcel, header); break;
                case 3: origin = SafeParcelReader.createString(parcel, header); break;
                case 5: creationTime = SafeParcelReader.readLong(parcel, header); break;
                // Any non-zero int counts as true.
                case 6: active = SafeParcelReader.readInt(parcel, header) != 0; break;
                case 7: triggerName = SafeParcelReader.createString(parcel, header); break;
                case 9: timeToLive = SafeParcelReader.readLong(parcel, header); break;
                case 11: created = SafeParcelReader.readLong(parcel, header); break;
                default:
                    // The attribute and event stand-ins carry no fields: present means an empty one.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    if (field == 4) attribute = new UserAttributeValue();
                    if (field == 8) trigger = new EventParams();
                    if (field == 10) expired = new EventParams();
                    if (field == 12) timedOut = new EventParams();
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserPropertyRecord(appId, origin, attribute, creationTime, active, triggerName, trigger, timeToLive, expired, created, timedOut);
    }

    @Override
    public Object[] newArray(int size) {
        return selector == 5 ? new TimeWindowParcel[size] : new UserPropertyRecord[size];
    }
}
