// Stand-in for Firebase Analytics' engagement tracker (an internal class of
// play-services-measurement that the minifier put under this name, not served): its pending
// task, its owner and the two last-reset times.
package com.google.android.gms.internal.ads;

public final class j4_2 {
    public long v;
    public long w;
    public final Object x;
    public final Object y;

    public j4_2(Object pendingTask, Object owner) {
        x = pendingTask;
        y = owner;
    }
}
