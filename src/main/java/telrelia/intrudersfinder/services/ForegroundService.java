/*
 * Runs as a started foreground service whose work is chosen by the action of each intent sent to
 * onStartCommand. The boot action enters the foreground and, depending on settings and
 * permissions, registers the unlock receiver, requests GPS updates and schedules the daily check.
 * Two actions take a front-camera photo for group 1 or 2, and the rest tear those pieces down or
 * stop the service. A capture flows from takePhoto's JPEG callback into savePhoto, which writes
 * the file, may tag it with the last GPS fix, bumps the group's counter, sets a gallery flag and
 * may notify. The receiver and location fields double as "registered" markers, so each setup runs
 * once and each teardown repeats harmlessly.
 */
package telrelia.intrudersfinder.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.exifinterface.media.ExifInterface;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import settings.AppSettings;

import telrelia.intrudersfinder.recivers.PhoneUnlockReceiver;

import app.camera.MonitorHelper;
import app.photos.GalleryFlags;
import app.ui.PermissionChecker;

/**
 * The protection service: it stays in the foreground with the ongoing notification and takes a
 * front-camera photo for each failed unlock (group 1) and each unlock (group 2) it is sent.
 */
public class ForegroundService extends Service {

    /**
     * Process-wide and readable by other code and the tests. It is set true only in
     * startProtection and set false by the stop action and in onDestroy.
     */
    public static boolean isForeground;

    /**
     * Non-null exactly while registered by startProtection.
     */
    public PhoneUnlockReceiver unlockReceiver;
    /**
     * Non-null only while location updates are requested, which also guards against requesting or
     * removing them twice.
     */
    public LocationManager locationManager;
    // Updates keep the GPS fix fresh; the photo takes the last known one.
    public final LocationListener locationListener = location -> { };

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding is not offered.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a sticky restart the system delivers a null intent, so null is handled like an
        // intent with no action.
        String action = intent == null ? null : intent.getAction();
        if (action == null) return START_STICKY;

        // Actions not listed here fall through the switch and are ignored.
        switch (action) {
            case "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT":
                startProtection();
                break;
            case "ACTION_FAILED_ATTEMPTS_FOREGROUND_SERVICE":
                // Group 1 is the failed-attempts folder and counter, group 2 the unlocked one (see
                // savePhoto).
                takePhoto(1);
                break;
            case "ACTION_UNLOCKED_FOREGROUND_SERVICE":
                takePhoto(2);
                break;
            case "ACTION_UNREGISTER_RECIVER_SERVICE":
                unregisterUnlockReceiver();
                break;
            case "LOCATION_OFF_FOREGROUND_SERVICE":
                stopLocationUpdates();
                break;
            case "ACTION_STOP_FOREGROUND_SERVICE":
                // true also removes the ongoing notification; onDestroy then releases the receiver
                // and location updates.
                stopForeground(true);
                stopSelf();
                isForeground = false;
                break;
        }
        // Asks the system to recreate the service if it is killed; the recreated service gets a
        // null intent and does nothing until sent an action.
        return START_STICKY;
    }

    public void startProtection() {
        // From Android Q the call names the camera and location foreground-service types; older
        // versions take no type argument. Notification id 23 must stay non-zero for
        // startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            startForeground(23, MonitorHelper.getInstance(this).createSpyingNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA | ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        else
            startForeground(23, MonitorHelper.getInstance(this).createSpyingNotification());
        isForeground = true;

        // User-present and user-unlocked reach only receivers registered at run time.
        if (AppSettings.getInstance().isBreakInEnabled() && unlockReceiver == null) {
            // The null check means a repeated boot action registers only one receiver.
            unlockReceiver = new PhoneUnlockReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_USER_UNLOCKED);
            registerReceiver(unlockReceiver, filter);
        }

        if (AppSettings.getInstance().isLocationEnabled() && locationManager == null && PermissionChecker.hasFineLocation(this)) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // GPS updates at most every 60000 ms (one minute) and every 10 m of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, locationListener);
        }

        // The first check comes a day after protection starts; KEEP leaves a scheduled check alone.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("daily_service_monitor",
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(DailyServiceMonitorWorker.class, 1, TimeUnit.DAYS)
                        .setInitialDelay(1, TimeUnit.DAYS).build());
    }

    /**
     * Does nothing when no receiver is registered; nulling the field lets a later startProtection
     * register again.
     */
    public void unregisterUnlockReceiver() {
        if (unlockReceiver != null) {
            unregisterReceiver(unlockReceiver);
            unlockReceiver = null;
        }
    }

    /**
     * Does nothing when no updates are active; nulling the field lets startProtection request them
     * again.
     */
    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
    }

    /** Takes one front-camera photo into Pictures/group, counts it and notifies the owner. */
    public void takePhoto(int group) {
        // Without camera permission the owner gets a notification instead of a photo.
        if (!PermissionChecker.hasCamera(this)) {
            MonitorHelper.getInstance(this).showPermissionNotification();
            return;
        }

        // The loop keeps the last front-facing camera it meets; -1 means none was found, and the
        // event is then dropped without photo or notification.
        int frontId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) frontId = i;
        }
        if (frontId < 0) return;

        Camera camera = Camera.open(frontId);
        try {
            // The old Camera API needs a preview target before startPreview; a SurfaceTexture with
            // texture name 0 gives it one without any view on screen.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            // Only the JPEG callback is set; it releases the camera before the file work, then
            // passes the bytes on.
            camera.takePicture(null, null, (data, cam) -> {
                camera.release();
                savePhoto(group, data);
            });
        } catch (IOException | RuntimeException e) {
            // If the preview or capture cannot start, the camera is still released and nothing is
            // saved.
            camera.release();
        }
    }

    /**
     * For group 1 this is Pictures/1/ under the app's external files directory.
     */
    public void savePhoto(int group, byte[] jpeg) {
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + group + "/");
        // The galleries read the time from the first 14 characters of the name.
        File photo = new File(folder, new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + ".jpg");
        // On a write failure the photo is abandoned before any counter, flag or notification
        // changes.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        } catch (IOException e) {
            return;
        }

        // Location is added only after the JPEG is on disk, because ExifInterface edits an
        // existing file; a null last fix leaves the photo without coordinates.
        if (AppSettings.getInstance().isLocationEnabled() && PermissionChecker.hasFineLocation(this)) {
            Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                try {
                    ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                    exif.setLatLong(location.getLatitude(), location.getLongitude());
                    exif.saveAttributes();
                } catch (IOException ignored) {
                }
            }
        }

        // Any group other than 1 counts as unlocked.
        String counter = group == 1 ? "NOTIFICATION_NUMBER_FAILED_ATTEMPTS" : "NOTIFICATION_NUMBER_UNLOCKED";
        SharedPreferences prefs = AppSettings.getInstance().prefs;
        // Read-then-write increment, e.g. a stored 3 becomes 4; apply() updates memory at once and
        // writes to disk in the background.
        AppSettings.getInstance().editor.putInt(counter, prefs.getInt(counter, 0) + 1).apply();
        if (group == 1) GalleryFlags.refreshGroupOne = true;
        else GalleryFlags.refreshGroupTwo = true;

        // Intruder notifications default to on when the preference was never set.
        if (prefs.getBoolean("NOTIFICATION_ACTIVATION", true))
            MonitorHelper.getInstance(this).showIntruderNotification();
    }

    @Override
    public void onDestroy() {
        // Releases the receiver and location updates even when the service is destroyed without
        // the stop action; both calls do nothing when already released.
        unregisterUnlockReceiver();
        stopLocationUpdates();
        isForeground = false;
        super.onDestroy();
    }
}
