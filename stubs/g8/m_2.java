// Stand-in for Crashlytics' CrashlyticsController (firebase-crashlytics, not served): its file
// store (g), marker filter (r), report coordinator (m), unsent-reports-handled source (q), data
// collection arbiter (b) and background worker (e).
package g8;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class m_2 {
    public static final g_2 r = new g_2();
    public m8.c_2 g;
    public Coordinator m;
    public final TaskCompletionSource<Void> q = new TaskCompletionSource<>();
    public ub.a_2 b;
    public Worker e;

    /** SessionReportingCoordinator: its report persistence (an m8.a_2). */
    public static final class Coordinator {
        public Object b;
    }

    /** CrashlyticsBackgroundWorker: its executor. */
    public static final class Worker {
        public Executor a;
    }
}
