// Stand-in for Crashlytics' SettingsController (firebase-crashlytics, not served): context (b),
// request (c), JSON parser (d), cache file (f), current settings (h_2) and the settings task
// source (i).
package b4;

import android.util.Log;

import org.json.JSONObject;

public final class s_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object h_2;
    public Object i;

    public static void o(String message, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString(), null);
        }
    }
}
