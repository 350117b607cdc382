// Stand-in for play-services-location's status-callback binder (internal): completes the task
// source when the service answers.
package e6;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class e_2 extends Binder {
    public final Object previous;
    public final TaskCompletionSource completion;

    public e_2(Object previousRegistration, TaskCompletionSource taskSource) {
        previous = previousRegistration;
        completion = taskSource;
    }
}
