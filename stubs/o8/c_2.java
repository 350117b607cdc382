// Stand-in for Crashlytics' SettingsRequest (firebase-crashlytics, not served): the installation
// id (f).
package o8;

public final class c_2 {
    public String f;
}
