// Stand-in for Mobile Ads' internal client logger (tag "Ads").
package x4;

import android.util.Log;

public final class i_2 {

    public static void c(String msg) {
        Log.i("Ads", msg);
    }

    public static void e(String msg) {
        Log.e("Ads", msg);
    }

    public static void i(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
