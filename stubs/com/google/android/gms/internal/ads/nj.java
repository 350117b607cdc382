// Stand-in for Mobile Ads' internal flag registry: Vb is the "initialize on a background thread"
// flag; a(context) opens the flags' stored values for t4.s_2.
package com.google.android.gms.internal.ads;

import android.content.Context;

import t4.s_2;

public final class nj {

    public static final Flag Vb = new Flag("gads:init:init_on_bg_thread", true);

    public static void a(Context context) {
        s_2.e.c.b = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }

    public static final class Flag {
        public final String a;
        public final boolean b;

        Flag(String key, boolean defaultValue) {
            this.a = key;
            this.b = defaultValue;
        }
    }
}
