// Stand-in for a Mobile Ads internal that initialization creates with the application context
// (its constructor is all the app's code reaches).
package t4;

import android.content.Context;

public final class g2_2 {

    private final Context a;

    public g2_2(Context context) {
        this.a = context;
    }
}
