// Stand-in for WorkManager's Operation.State.FAILURE (under the minified state type y3_2): the
// failure's cause.
package l2;

import com.google.android.gms.internal.measurement.y3_2;

public final class p_2 extends y3_2 {
    public final Throwable b;

    public p_2(Throwable cause) {
        b = cause;
    }
}
