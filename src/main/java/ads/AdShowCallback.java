package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows one showing of the app-open ad: once it closes or fails to show, the ad is dropped,
 * onDone runs and the next one is loaded.
 */
public class AdShowCallback extends FullScreenContentCallback {

    private final AppOpenAdManager manager;
    private final Runnable onDone;
    private final Activity activity;

    public AdShowCallback(AppOpenAdManager manager, Runnable onDone, Activity activity) {
        this.manager = manager;
        this.onDone = onDone;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    /**
     * A failed show ends like a dismissal, so isShowing never stays true after an ad that could
     * not appear.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        // The ad is dropped and isShowing cleared before onDone runs, so onDone already sees no ad
        // up; the next ad is requested last.
        manager.appOpenAd = null;
        manager.isShowing = false;
        onDone.run();
        manager.loadAd(activity);
    }
}
