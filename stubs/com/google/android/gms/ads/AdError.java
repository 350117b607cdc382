// Stand-in for Mobile Ads' com.google.android.gms.ads.AdError (the error a full-screen ad reports
// when it cannot show; the blank stand-in ad never reports one).
package com.google.android.gms.ads;

public class AdError {
}
