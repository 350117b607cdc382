package app.camera;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the banners and keeps one full-screen (interstitial) ad ready, shown on counted returns to
 * the main screen and after photos are deleted.
 */
public final class AdLoader {

    static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";

    // The loaded full-screen ad; null while none is ready.
    public static InterstitialAd interstitialAd;

    private AdLoader() {
    }

    // Loads a full-screen ad unless one is already waiting.
    public static void start(Context context) {
        // A ready ad is kept rather than replaced by a new load.
        if (interstitialAd != null) return;
        InterstitialAd.load(context, INTERSTITIAL_UNIT, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    // Shows the waiting full-screen ad and loads the next once it closes; with none ready it only
    // starts loading one.
    public static void show(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // With no ad ready, nothing is shown this time; loading uses the application context,
            // not the activity.
            start(activity.getApplicationContext());
            return;
        }
        // Cleared before showing, so a second show cannot reuse this ad and start() is free to
        // load the next one.
        interstitialAd = null;
        // Both the close and a failed show load the next ad, so one is requested again either way.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                start(activity.getApplicationContext());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                start(activity.getApplicationContext());
            }
        });
        ad.show(activity);
    }

    /**
     * Deleting photos shows the full-screen ad, or starts a load if none is ready.
     */
    public static void onPhotosDeleted(Activity activity) {
        show(activity);
    }

    // Banner of a tab.
    public static void load(Activity activity, AdView adView) {
        // The activity is not used; each call loads the banner with a fresh request.
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Banner of the photo viewer.
    public static void loadBanner(Activity activity, AdView adView) {
        load(activity, adView);
    }
}
