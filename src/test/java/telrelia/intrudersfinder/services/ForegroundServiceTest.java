/*
 * Exercises the photo-capture service under Robolectric, driving it through the device-admin
 * callback, the user-present and boot broadcasts, ServiceIntents and the daily worker. setUp
 * grants the needed permissions, switches on failed-attempt detection and location in the shared
 * prefs, seeds a GPS last-known fix and registers a front camera. The DeviceCamera shadow makes
 * every takePicture hand a small JPEG straight to the jpeg callback. After each trigger,
 * AppHost.runStartedServices returns the running service, or null once it has stopped. The checks
 * read the files in Pictures/<group>, their EXIF location, the counters in prefs and the titles of
 * notifications 21 and 22.
 */
package telrelia.intrudersfinder.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import androidx.exifinterface.media.ExifInterface;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

import intents.ServiceIntents;
import settings.AppSettings;
import telrelia.intrudersfinder.AppHost;
import telrelia.intrudersfinder.recivers.BootCompletedReceiver;
import telrelia.intrudersfinder.recivers.FailedUnlockReceiver;
import telrelia.intrudersfinder.ui.activities.MainActivity;

/**
 * NATIVE graphics gives Bitmap.compress a real encoder, so the camera shadow hands out genuine
 * JPEG bytes that ExifInterface can add a location to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ForegroundServiceTest.DeviceCamera.class)
public class ForegroundServiceTest {

    /** The host's front camera, handing over a JPEG as the device does. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        app = RuntimeEnvironment.getApplication();

        // POST_NOTIFICATIONS is the runtime permission for posting notifications on Android 13 and
        // later.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        prefs = AppSettings.getInstance().prefs;
        // apply() updates the in-memory prefs at once, so the service sees both flags on its first
        // run.
        prefs.edit().putBoolean("ATTEMPTS_FAILED_DETECTION", true).putBoolean("LOCATION_ACTIVATION", true).apply();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        // The coordinates the EXIF checks expect, within 1e-4.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as front-facing.
        ShadowCamera.addCameraInfo(0, front);
    }

    private File[] photos(int group) {
        // Group 1 holds failed-attempt photos and group 2 unlock photos, each group in its own
        // folder.
        return app.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + group + "/").listFiles();
    }

    private String title(int id) {
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
        // Gives null when no notification with that id is posted; the silent-unlock test relies on
        // this.
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void failedUnlocksArePhotographedWithTheFixCountedAndNotified() throws Exception {
        FailedUnlockReceiver admin = new FailedUnlockReceiver();
        // Calls the device-admin callback directly, as the system would after a wrong password.
        admin.onPasswordFailed(app, new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED), Process.myUserHandle());
        ForegroundService service = AppHost.runStartedServices(app);
        assertTrue(ForegroundService.isForeground);
        // The foreground notification must be ongoing so it cannot be swiped away.
        assertTrue((shadowOf(service).getLastForegroundNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Advances the main looper by one second so work posted with a delay up to that runs
        // before services are run again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.runStartedServices(app);
        assertEquals(1, photos(1).length);
        double[] latLong = new ExifInterface(photos(1)[0].getPath()).getLatLong();
        assertEquals(48.8584, latLong[0], 1e-4);
        assertEquals(2.2945, latLong[1], 1e-4);
        assertEquals(1, prefs.getInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", 0));
        // With the counter at 1 the title is singular; at 2 it becomes plural.
        assertEquals("1 Intruder Detected", title(22));

        admin.onPasswordFailed(app, new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED), Process.myUserHandle());
        AppHost.runStartedServices(app);
        assertEquals(2, photos(1).length);
        assertEquals(2, prefs.getInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", 0));
        assertEquals("2 Intruders Detected", title(22));
    }

    @Test
    public void unlockIsPhotographedSilentlyWithNotificationsOffAndStopEndsProtection() {
        prefs.edit().putBoolean("UNLOCK_DETECTION", true).putBoolean("NOTIFICATION_ACTIVATION", false).apply();
        // Starts protection the way the boot path does, with unlock detection on and notifications
        // off.
        ServiceIntents.start(app, "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
        AppHost.runStartedServices(app);

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Delivers the queued USER_PRESENT broadcast before the services run.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.runStartedServices(app);
        assertEquals(1, photos(2).length);
        assertEquals(1, prefs.getInt("NOTIFICATION_NUMBER_UNLOCKED", 0));
        // With notifications switched off, the photo is saved and counted but notification 22 is
        // never posted.
        assertNull(title(22));

        ServiceIntents.start(app, "ACTION_STOP_FOREGROUND_SERVICE");
        // After the stop action no service is left running.
        assertNull(AppHost.runStartedServices(app));
        assertFalse(ForegroundService.isForeground);
    }

    @Test
    public void bootOnAndroid12PostsStoppedNoticeWhoseTapRestartsProtection() throws Exception {
        // The boot broadcast reaches its receiver only when the main looper idles; it posts
        // notification 21 instead of starting the service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u26a0\ufe0f Security Service Stopped", title(21));

        // Fires the notice's content intent; Robolectric records the activity it starts.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(21).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("ACTION_START_FOREGROUND_SERVICE_FROM_BOOT", tap.getAction());
        // create() alone is enough for MainActivity to act on the start action it was launched
        // with.
        Robolectric.buildActivity(MainActivity.class, tap).create();
        AppHost.runStartedServices(app);
        assertTrue(ForegroundService.isForeground);
    }

    @Test
    public void dailyCheckRemindsOfIntruders() {
        prefs.edit().putInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", 3).apply();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // doWork runs synchronously here. With 3 failed attempts stored, it posts the plural title
        // under notification id 22.
        assertEquals(ListenableWorker.Result.success(), new DailyServiceMonitorWorker(app, params).doWork());
        assertEquals("3 Intruders Detected", title(22));
    }
}
