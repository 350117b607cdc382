// Stand-in for Mobile Ads' internal client singleton (e) whose c reads a flag's value: the value
// stored under the flag's key by nj.a(context), else the flag's default.
package t4;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.nj;

public final class s_2 {

    public static final s_2 e = new s_2();

    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        public SharedPreferences b;

        public Object a(nj.Flag flag) {
            return b == null ? flag.b : b.getBoolean(flag.a, flag.b);
        }
    }
}
