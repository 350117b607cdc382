// Stand-in for Mobile Ads' internal app-open ad (the AppOpenAd the SDK loads): b holds the
// full-screen callback in v; b(activity) shows the blank ad, reporting it shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class kg extends AppOpenAd {

    public final Content b = new Content();

    public void b(Activity activity) {
        FullScreenContentCallback shown = b.v;
        if (shown == null) return;
        shown.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }

    public static final class Content {
        public FullScreenContentCallback v;
    }
}
