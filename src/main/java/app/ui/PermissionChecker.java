package app.ui;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import settings.AppSettings;
import telrelia.intrudersfinder.recivers.FailedUnlockReceiver;

/**
 * The app's permission checker. The static checks answer whether what
 * SettingsFragment.isFeatureEnabled needs is granted; the instance holds the settings screen's four
 * launchers and starts the requests.
 */
public class PermissionChecker
{

    public final Context context;
    public final ActivityResultLauncher adminLauncher, cameraLauncher, locationLauncher, notificationLauncher;
    // The switch whose flow started the last request (0 intruders, 1 break-ins, 2 location,
    // 3 notifications): the camera and notification results serve more than one switch.
    public int feature;

    public PermissionChecker(Context context, ActivityResultLauncher adminLauncher, ActivityResultLauncher cameraLauncher,
                             ActivityResultLauncher locationLauncher, ActivityResultLauncher notificationLauncher)
    {
        this.context = context;
        this.adminLauncher = adminLauncher;
        this.cameraLauncher = cameraLauncher;
        this.locationLauncher = locationLauncher;
        this.notificationLauncher = notificationLauncher;
    }

    /** Camera, which both detections need for their photos. */
    public static boolean hasCamera(Context context)
    {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Fine location. */
    public static boolean hasFineLocation(Context context)
    {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Background location; before Android 10 it comes with the foreground permission. */
    public static boolean hasBackgroundLocation(Context context)
    {
        // ACCESS_BACKGROUND_LOCATION exists from API 29; below that it counts as granted.
        if (Build.VERSION.SDK_INT < 29)
            return true;

        return context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** On Android 13+ detection also needs to post its notifications. */
    public static boolean canPostNotifications(Context context)
    {
        // POST_NOTIFICATIONS exists from API 33; below that it counts as granted.
        if (Build.VERSION.SDK_INT < 33)
            return true;

        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the same component that requestDeviceAdmin asks for; a missing DevicePolicyManager
     * counts as not active.
     */
    public boolean isAdminActive()
    {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return devicePolicyManager != null && devicePolicyManager.isAdminActive(new ComponentName(context, FailedUnlockReceiver.class));
    }

    /** Opens the system screen that makes FailedUnlockReceiver a device admin. */
    public void requestDeviceAdmin()
    {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(context, FailedUnlockReceiver.class));
        launch(adminLauncher, intent);
    }

    public void requestCamera()
    {
        // Single-permission request; its result is one Boolean, read in PermissionResultCallback
        // case 1.
        launch(cameraLauncher, Manifest.permission.CAMERA);
    }

    public void requestLocation()
    {
        // Coarse is asked with fine, as Android 12+ expects. The user may grant only coarse, so
        // the result handler checks fine itself.
        launch(locationLauncher, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /** Background location is asked on its own, after the foreground permission. */
    public void requestBackgroundLocation()
    {
        // Android 11+ refuses background location asked together with the foreground one. The
        // request shares locationLauncher, so its result also reaches the location callback.
        launch(locationLauncher, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    public void requestNotifications()
    {
        // Also reached from the camera result on Android 13+. There, feature still names the
        // switch that began the flow.
        launch(notificationLauncher, Manifest.permission.POST_NOTIFICATIONS);
    }

    // Both flags are set while the system screen is up. The result callback clears permissionFlow;
    // MainActivity clears WasInPermissionFlow on the next resume, so that resume keeps the
    // switches as the callback set them.
    public void launch(ActivityResultLauncher launcher, Object input)
    {
        AppSettings appSettings = AppSettings.getInstance();
        // Stored before launching, so both are set by the time the activity pauses for the system
        // screen.
        appSettings.setPermissionFlow(true);
        appSettings.setWasInPermissionFlow(true);
        // The input must match the launcher's contract: an Intent for admin, one permission name,
        // or an array of names for location.
        launcher.launch(input);
    }
}
