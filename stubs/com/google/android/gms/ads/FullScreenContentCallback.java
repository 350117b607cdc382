// Stand-in for Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (what a full-screen
// ad reports while it shows).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
