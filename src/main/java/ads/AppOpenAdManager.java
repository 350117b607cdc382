package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.kg;

import java.util.Date;

/**
 * Keeps the app-open ad: loads it and remembers when it was loaded; MyApplication shows it when
 * the app comes to the foreground.
 */
public class AppOpenAdManager {

    static final String APP_OPEN_UNIT = "ca-app-pub-3940256099942544/9257395921";

    public boolean isShowing = false;
    public kg appOpenAd = null;
    public long loadTime = 0;

    /**
     * Only a successful load is handled; after a failed load appOpenAd and loadTime keep their
     * previous values.
     */
    public void loadAd(Context context) {
        AppOpenAd.load(context, APP_OPEN_UNIT, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = (kg) ad;
                        // Epoch milliseconds, set together with appOpenAd, so loadTime always
                        // belongs to the kept ad.
                        loadTime = new Date().getTime();
                    }
                });
    }
}
