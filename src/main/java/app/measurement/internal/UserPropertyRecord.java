/*
 * Parcelable record for a conditional user property: app id, origin, attribute value, creation
 * time, active flag, trigger event name, time to live, and three optional events for trigger,
 * expiry and timeout. writeToParcel writes the values as numbered fields 2 through 12 in
 * declaration order. The copy constructor makes a shallow copy of another record.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.y3_2;

import parcelable.ParcelableCreator;

public final class UserPropertyRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserPropertyRecord> CREATOR = new ParcelableCreator(6);
    public String appId;
    public String origin;
    public UserAttributeValue userAttribute;
    public long creationTime;
    public boolean active;
    public String triggerEventName;
    /**
     * triggerEvent, created and timedOutEvent are final, while the other fields can be reassigned
     * after construction or copying.
     */
    public final EventParams triggerEvent;
    public long timeToLive;
    public EventParams expiredEvent;
    public final long created;
    public final EventParams timedOutEvent;

    public UserPropertyRecord(String __appId, String __origin, UserAttributeValue __userAttribute, long __creationTime, boolean __active, String __triggerEventName, EventParams __triggerEvent, long __timeToLive, EventParams __expiredEvent, long __created, EventParams __timedOutEvent) {
        appId = __appId;
        origin = __origin;
        userAttribute = __userAttribute;
        creationTime = __creationTime;
        active = __active;
        triggerEventName = __triggerEventName;
        triggerEvent = __triggerEvent;
        timeToLive = __timeToLive;
        expiredEvent = __expiredEvent;
        created = __created;
        timedOutEvent = __timedOutEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field numbers start at 2; the value from y3_2.u is passed to y3_2.x after the last
        // field.
        int command = y3_2.u(dest, 20293);
        y3_2.p(dest, 2, appId);
        y3_2.p(dest, 3, origin);
        // The caller's flags are passed through to each nested parcelable field.
        y3_2.o(dest, 4, userAttribute, flags);
        long time = creationTime;
        y3_2.z(dest, 5, 8);
        dest.writeLong(time);
        // The boolean is written as an int, 1 for true and 0 for false, with size 4.
        int activeFlag = active ? 1 : 0;
        y3_2.z(dest, 6, 4);
        dest.writeInt(activeFlag);
        y3_2.p(dest, 7, triggerEventName);
        y3_2.o(dest, 8, triggerEvent, flags);
        time = timeToLive;
        y3_2.z(dest, 9, 8);
        dest.writeLong(time);
        y3_2.o(dest, 10, expiredEvent, flags);
        y3_2.z(dest, 11, 8);
        // created is written as field 11, separate from creationTime at field 5.
        dest.writeLong(created);
        y3_2.o(dest, 12, timedOutEvent, flags);
        y3_2.x(dest, command);
    }

    /**
     * A null argument throws in checkNotNull before any field is read. Object fields such as
     * userAttribute and the three EventParams are shared with the source, not duplicated, so
     * changes to them show in both records.
     */
    public UserPropertyRecord(UserPropertyRecord other) {
        Preconditions.checkNotNull(other);
        appId = other.appId;
        origin = other.origin;
        userAttribute = other.userAttribute;
        creationTime = other.creationTime;
        active = other.active;
        triggerEventName = other.triggerEventName;
        triggerEvent = other.triggerEvent;
        timeToLive = other.timeToLive;
        expiredEvent = other.expiredEvent;
        created = other.created;
        timedOutEvent = other.timedOutEvent;
    }
}
