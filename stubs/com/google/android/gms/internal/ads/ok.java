// Stand-in for Mobile Ads' internal client-side init flags: a "initialize on the background
// pool", b "initialize on a single background thread"; q() gives the flag's value (its default).
package com.google.android.gms.internal.ads;

public final class ok {

    public static final ok a = new ok(true);
    public static final ok b = new ok(false);

    private final Boolean c;

    private ok(Boolean value) {
        this.c = value;
    }

    public Object q() {
        return c;
    }
}
