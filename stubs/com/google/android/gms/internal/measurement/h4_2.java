// Stand-in for play-services-location's listener record (internal; the minifier put it under
// this name): the ListenerHolder it delivers to (x).
package com.google.android.gms.internal.measurement;

import androidx.emoji2.text.e_2;

public final class h4_2 {
    public Object x;

    public h4_2(e_2 holder) {
        x = holder;
    }

    public synchronized e_2 d() {
        return (e_2) x;
    }
}
