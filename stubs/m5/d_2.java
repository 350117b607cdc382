// Stand-in for cloud-messaging Rpc's response extractor (not served): a retried request's
// result passes through unchanged.
package m5;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 {
    public static final SuccessContinuation<Bundle, Bundle> y = new SuccessContinuation<Bundle, Bundle>() {
        @Override
        public Task<Bundle> then(Bundle result) {
            return Tasks.forResult(result);
        }
    };
}
