// Stand-in for WorkManager's Operation.State.SUCCESS (under the minified state type y3_2).
package l2;

import com.google.android.gms.internal.measurement.y3_2;

public final class r_2 extends y3_2 {
}
