// Stand-in for Crashlytics' CachedSettingsIo (firebase-crashlytics, not served): the settings
// cache file (v).
package o6;

public final class j_2 {
    public Object v;
}
