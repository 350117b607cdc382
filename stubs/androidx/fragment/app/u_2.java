// Stand-in for the private side of androidx Fragment that MonitorHelper's lifecycle-dispatch role
// reaches: the fragment manager it belongs to, with its package-private dispatcher.
package androidx.fragment.app;

public class u_2 {
    public j0_2 manager;

    public j0_2 p() {
        return manager;
    }
}
