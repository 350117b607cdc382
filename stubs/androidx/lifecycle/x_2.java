// Stand-in for the package-private fields of androidx LiveData that MonitorHelper's operation
// role uses: the data lock, the pending value, the "not set" marker and the runnable that
// publishes the pending value on the main thread.
package androidx.lifecycle;

public class x_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object value = k;
    public final a6.d_2 j = new a6.d_2(this);
}
