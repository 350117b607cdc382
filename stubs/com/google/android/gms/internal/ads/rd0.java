// Stand-in for a Mobile Ads internal listener class that serves several roles chosen by its code;
// code 1 is the adapter-initialization listener that completes the initializer's (t4.i2_2) setup.
package com.google.android.gms.internal.ads;

import java.util.List;

import t4.i2_2;

public final class rd0 {

    private final int a;
    private final Object b;

    public rd0(int code, Object target) {
        this.a = code;
        this.b = target;
    }

    public void a(List<String> adapters) {
        if (a == 1) ((i2_2) b).onAdaptersInitialized(adapters);
    }
}
