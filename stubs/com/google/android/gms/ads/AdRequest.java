// Stand-in for Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder (an empty request).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
