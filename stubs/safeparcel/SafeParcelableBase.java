// Stand-in for the measurement SDK's copy of Google Play services' AbstractSafeParcelable (not
// served under this name); it is the basement's AbstractSafeParcelable.
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
