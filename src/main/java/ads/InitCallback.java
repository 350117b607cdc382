package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the ad SDK has finished initializing; nothing waits on it. */
public class InitCallback implements OnInitializationCompleteListener {

    /**
     * Does nothing; the status is never read.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
