// Stand-in for ViewCompat's private animator map (androidx.core), made on first animate().
package p0;

import java.util.WeakHashMap;

public final class l0_2 {
    public static WeakHashMap a;
}
