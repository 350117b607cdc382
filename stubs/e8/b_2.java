// Stand-in for Crashlytics' AnalyticsEventReceiver interface (firebase-crashlytics, not served).
package e8;

import android.os.Bundle;

public interface b_2 {
    void h(Bundle params, String name);
}
