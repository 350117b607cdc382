/*
 * Wraps one private SharedPreferences file in a lazily built singleton. Getters read string keys
 * with fixed defaults; setters write through the shared editor and call apply. Other classes also
 * write some of these keys straight through editor.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import telrelia.intrudersfinder.MyApplication;

/**
 * The app's preferences, kept in one SharedPreferences file. prefs and preferences name the same
 * file, editor its one editor.
 */
public class AppSettings {

    private static AppSettings instance;

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private AppSettings(Context context) {
        prefs = preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // One editor is shared by all setters and by outside callers; apply saves to disk
        // asynchronously, while reads through prefs see the change at once.
        editor = prefs.edit();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance;
     * MyApplication.appContext must already be set when the first call arrives.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(MyApplication.appContext);
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean isIntruderEnabled() {
        return prefs.getBoolean("ATTEMPTS_FAILED_DETECTION", false);
    }

    public boolean isUnlockAlertEnabled() {
        return prefs.getBoolean("UNLOCK_DETECTION", false);
    }

    /**
     * Break-in detection has no key of its own: it is the UNLOCK_DETECTION flag.
     */
    public boolean isBreakInEnabled() {
        return isUnlockAlertEnabled();
    }

    public boolean isLocationEnabled() {
        return prefs.getBoolean("LOCATION_ACTIVATION", false);
    }

    public boolean isDetectionEnabled() {
        return isIntruderEnabled() || isUnlockAlertEnabled();
    }

    /** Protection comes back after boot while either detection is on. */
    public boolean shouldStartServiceOnBoot() {
        return isDetectionEnabled();
    }

    public boolean isFirstOpen() {
        // Defaults to true, so a fresh install counts as a first open until setIsNotFirsOpen
        // stores false.
        return prefs.getBoolean("FIRST_OPEN", true);
    }

    public void setIsNotFirsOpen() {
        editor.putBoolean("FIRST_OPEN", false).apply();
    }

    public boolean isPermissionFlow() {
        return prefs.getBoolean("permissionFlow", false);
    }

    public void setPermissionFlow(boolean value) {
        editor.putBoolean("permissionFlow", value).apply();
    }

    public boolean wasInPermissionFlow() {
        return prefs.getBoolean("WasInPermissionFlow", false);
    }

    public void setWasInPermissionFlow(boolean value) {
        editor.putBoolean("WasInPermissionFlow", value).apply();
    }

    public boolean isNotRated() {
        return prefs.getBoolean("NOT_RATED", true);
    }

    public void setRated() {
        editor.putBoolean("NOT_RATED", false).apply();
    }

    public int getOpenNumber() {
        // Defaults to 0; updateOpenNumber overwrites the stored value, so callers pass the new
        // total.
        return prefs.getInt("OPEN_NUMBER", 0);
    }

    public void updateOpenNumber(int number) {
        editor.putInt("OPEN_NUMBER", number).apply();
    }

    public void setOnboardingShowing(boolean showing) {
        editor.putBoolean("ONBOARDING_SHOWING", showing).apply();
    }
}
