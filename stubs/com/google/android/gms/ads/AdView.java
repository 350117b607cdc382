// Stand-in for Mobile Ads' com.google.android.gms.ads.AdView (the banner view): a View for the
// layouts; loadAd loads a blank banner (a plain child view) on the main thread, never a network ad;
// a() tells whether a load is in progress.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(new View(getContext()));
            loading = false;
        });
    }

    public boolean a() {
        return loading;
    }
}
