// Stand-in for Mobile Ads' com.google.android.gms.ads.AdView (the banner view): a View for the
// layouts; loadAd loads a blank 320x50 dp banner (a plain child view) on the main thread, never a network ad;
// isLoading() tells whether a load is in progress.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loading = true;
        // The request is ignored here, unlike in the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            float dp = getResources().getDisplayMetrics().density;
            addView(new View(getContext()), new LayoutParams((int) (320 * dp), (int) (50 * dp), Gravity.CENTER_HORIZONTAL));
            loading = false;
        });
    }

    public boolean isLoading() {
        return loading;
    }
}
