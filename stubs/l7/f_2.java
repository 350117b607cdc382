// Stand-in for Crashlytics' SettingsJsonParser (firebase-crashlytics, not served): settings
// expire "cache_duration" seconds (default 3600) from now.
package l7;

import org.json.JSONObject;

public final class f_2 {
    public o8.a_2 v(JSONObject json) {
        long cacheSeconds = json.optLong("cache_duration", 3600L);
        return new o8.a_2(System.currentTimeMillis() + cacheSeconds * 1000L);
    }
}
