// Stand-in for the package-private fields of androidx FragmentManager that MonitorHelper's
// lifecycle-dispatch role reads: the parent fragment, the host and the lifecycle-callbacks
// dispatcher.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.MonitorHelper;

public class j0_2 {
    public u_2 v;
    public Host t;
    public MonitorHelper l;

    /** FragmentManager's host callbacks: the activity that hosts the fragments. */
    public static final class Host {
        public AppCompatActivity w;
    }
}
