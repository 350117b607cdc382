// Stand-in for Mobile Ads' internal mediation adapter creator, handed to the settings manager
// (t4.i2_2.Manager.H1); no mediation adapters exist here.
package com.google.android.gms.internal.ads;

public final class wp {
}
