/*
 * Drives the settings tab of MainActivity as a user would, through simulated touches on its
 * switches, and plays the system's part for each permission dialog and the device-admin screen
 * with Robolectric shadows. Each test follows one order: install prepares preferences, open builds
 * the activity, tap sends a touch pair, and answer checks the permissions asked for and delivers
 * the result. The test then checks the switch, the stored setting, any ForegroundService started
 * through AppHost, and a snackbar text found by walking the view tree. The POST_NOTIFICATIONS
 * answers hold only on Android 13 or later.
 */
package app.ui;

import static android.Manifest.permission.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;
import telrelia.intrudersfinder.AppHost;
import telrelia.intrudersfinder.recivers.FailedUnlockReceiver;
import telrelia.intrudersfinder.services.ForegroundService;
import telrelia.intrudersfinder.ui.activities.MainActivity;

/** The settings tab (MainActivity's tab 0) under Robolectric, whose shadows answer the system screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private Application app;
    private AppSettings settings;
    private MainActivity activity;
    private SettingsFragment fragment;

    @Before
    public void install() {
        // Boot runs first so the startup initializers have run for this test's Application before
        // AppSettings.getInstance().
        AppHost.boot();
        app = RuntimeEnvironment.getApplication();
        settings = AppSettings.getInstance();
        // commit() writes synchronously, so the value is in place before the activity reads it.
        settings.editor.putBoolean("FIRST_OPEN", false).commit();
    }

    private void open() {
        // setup() runs create, start, resume and the first layout; homeFragment is the settings
        // tab.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = activity.homeFragment;
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so assertions see the state after posted work
        // from clicks and results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap on the switch. */
    private static void tap(View view) {
        // A real down/up pair, not performClick, so the switch's own touch handling runs. Both
        // events land at (10,10) inside the view, and the up comes 20 ms after the down.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** Answers the permission dialog the activity asked for, as the system does. */
    private void answer(String[] expected, boolean grant) {
        // Fails if the last request named other permissions or the same ones in another order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(expected, request.requestedPermissions);
        int[] results = new int[expected.length];
        for (int i = 0; i < expected.length; i++)
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Granting on the shadow first makes later permission checks by the activity return
        // granted.
        if (grant)
            shadowOf(app).grantPermissions(expected);
        // The request key and these two extras are the ones the platform Activity uses to route a
        // permission result to onRequestPermissionsResult, so the app sees an ordinary answer.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", expected)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Depth-first walk collecting the text of every snackbar text view in the tree.
     */
    private List<String> snackbars(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                snackbars(((ViewGroup) view).getChildAt(i), texts);
        return texts;
    }

    private void assertSnackbar(String text) {
        List<String> texts = snackbars(activity.getWindow().getDecorView(), new ArrayList<>());
        // The message lists every text found, so a failure shows what was shown instead.
        assertTrue(texts + " has " + text, texts.contains(text));
    }

    @Test
    public void intruderDetectionAsksDeviceAdminAndCameraThenProtects() {
        open();
        assertFalse(fragment.intrudersSwitch.isChecked());

        // Flow: tap, device-admin screen, camera, notifications, then a foreground service.
        tap(fragment.intrudersSwitch);
        ShadowActivity.IntentForResult admin = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.intent.getAction());
        assertTrue(settings.isPermissionFlow());
        // Makes the admin active as the system would after the user accepts, then returns
        // RESULT_OK.
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, FailedUnlockReceiver.class));
        shadowOf(activity).receiveResult(admin.intent, Activity.RESULT_OK, null);
        idle();

        answer(new String[]{CAMERA}, true);
        // Android 13+: detection also posts notifications
        answer(new String[]{POST_NOTIFICATIONS}, true);

        assertTrue(settings.isIntruderEnabled());
        assertFalse(settings.isPermissionFlow());
        // Runs the start intents the fragment sent; a non-null service and isForeground show it
        // entered the foreground.
        assertTrue(AppHost.runStartedServices(app) != null && ForegroundService.isForeground);
        assertTrue(fragment.intrudersSwitch.isChecked());
        assertSnackbar("✓ Intruder detection enabled");
    }

    @Test
    public void refusedCameraTurnsTheSwitchBackOff() {
        open();
        tap(fragment.breakinsSwitch);
        answer(new String[]{CAMERA}, false);

        assertFalse(fragment.breakinsSwitch.isChecked());
        assertFalse(settings.isBreakInEnabled());
        // Null means no intent was sent to any service.
        assertEquals(null, shadowOf(app).getNextStartedService());
        assertSnackbar("✗ Camera permission denied: no photo can be taken");
    }

    @Test
    public void breakInsOffWithIntrudersOffStopsProtectionAndLocation() {
        // Starts with protection running: permissions granted, GPS enabled, both settings stored,
        // and the boot start already run through AppHost.
        shadowOf(app).grantPermissions(CAMERA, POST_NOTIFICATIONS, ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        settings.editor.putBoolean("UNLOCK_DETECTION", true).putBoolean("LOCATION_ACTIVATION", true).commit();
        intents.ServiceIntents.start(app, "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
        AppHost.runStartedServices(app);
        open();
        assertTrue(fragment.breakinsSwitch.isChecked());
        assertTrue(fragment.locationSwitch.isChecked());

        tap(fragment.breakinsSwitch);
        // Runs the intents the switch sent; the stop action clears isForeground, and AppHost
        // destroys the stopped service.
        AppHost.runStartedServices(app);

        assertFalse(settings.isBreakInEnabled());
        assertFalse(ForegroundService.isForeground);
        assertFalse(fragment.breakinsSwitch.isChecked());
        // Turning break-ins off while intruder detection is off also turns location off.
        assertFalse(fragment.locationSwitch.isChecked());
        assertSnackbar("✗ Break-in detection disabled");
    }

    @Test
    public void locationAsksForegroundThenBackground() {
        open();
        tap(fragment.locationSwitch);
        // Background location comes in a second request after fine and coarse, as Android requires
        // from version 11.
        answer(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, true);
        answer(new String[]{ACCESS_BACKGROUND_LOCATION}, true);

        assertTrue(settings.isLocationEnabled());
        assertTrue(fragment.locationSwitch.isChecked());
        assertSnackbar("✓ Location tracking enabled");
    }

    @Test
    public void locationWithGpsOffReadsOffAndClearsItsPreference() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        // With GPS disabled, the switch reads off on open and the stored setting is cleared, even
        // though the permissions are granted.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        settings.editor.putBoolean("LOCATION_ACTIVATION", true).commit();
        open();

        assertFalse(fragment.locationSwitch.isChecked());
        assertFalse(settings.isLocationEnabled());
    }

    @Test
    public void notificationsFollowPostNotifications() {
        open();
        // On by default, but Android 13+ has not granted the permission yet
        assertFalse(fragment.notificationSwitch.isChecked());

        tap(fragment.notificationSwitch);
        answer(new String[]{POST_NOTIFICATIONS}, true);

        // The default is read as false here, so true proves the preference was actually written.
        assertTrue(settings.prefs.getBoolean("NOTIFICATION_ACTIVATION", false));
        assertTrue(fragment.notificationSwitch.isChecked());
        assertSnackbar("✓ Notification enabled");
    }
}
