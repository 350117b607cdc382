// Stand-in for Google Play services' cloud-messaging Rpc (not served): a request goes to the
// Google Play services app, which this build has not, so the request fails as Rpc's does then.
package m5;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class b_2 {
    public Task<Bundle> a(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
