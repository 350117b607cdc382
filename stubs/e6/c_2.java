// Stand-in for play-services-location's result-callback binder (internal): completes the task
// source for a registration.
package e6;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c_2 extends Binder {
    public final TaskCompletionSource completion;
    public final g_2 registration;

    public c_2(TaskCompletionSource taskSource, g_2 callback) {
        completion = taskSource;
        registration = callback;
    }
}
