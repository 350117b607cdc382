// Stand-in for Crashlytics' send-cached-reports continuation (firebase-crashlytics, not served):
// there is no report uploader here, so the reports stay on disk and the task finishes.
package v2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class g_2 implements SuccessContinuation<Object, Object> {
    public final int kind;
    public final Object owner;

    public g_2(int continuationKind, Object continuationOwner) {
        kind = continuationKind;
        owner = continuationOwner;
    }

    @Override
    public Task<Object> then(Object settings) {
        return Tasks.forResult(null);
    }
}
