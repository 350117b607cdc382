// Stand-in for Mobile Ads' com.google.android.gms.ads.appopen.AppOpenAd: load hands a blank app-open
// ad (internal.ads.kg) to the callback on the main thread, never reaching a network.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.kg;

public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback loadCallback) {
        // The ad unit and request are ignored here.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new kg()));
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
