// Stand-in for WorkManager's Operation interface as MonitorHelper's operation role uses it: the
// "in progress" state it starts in.
package l2;

import com.google.android.gms.internal.measurement.y3_2;

public interface s_2 {
    y3_2 t = new y3_2();
}
