package app.ui;

import android.Manifest;
import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.Map;

import intents.ServiceIntents;
import settings.AppSettings;
import telrelia.intrudersfinder.services.ForegroundService;

/**
 * Result of one of the settings screen's launchers (0 device admin, 1 camera, 2 location,
 * 3 notifications). Once a feature has all it needs it is turned on; a refusal turns its switch
 * back off.
 */
public class PermissionResultCallback implements ActivityResultCallback
{

    public final SettingsFragment fragment;
    public final int index;

    public PermissionResultCallback(SettingsFragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onActivityResult(Object result)
    {
        // The system screen is gone
        AppSettings.getInstance().setPermissionFlow(false);

        Context context = fragment.requireContext();
        PermissionChecker permissionChecker = fragment.permissionChecker;
        // Read here because several switches share these launchers: the camera result serves
        // features 0 and 1, the notification result 0, 1 and 3.
        int feature = permissionChecker.feature;

        switch (index)
        {
            // The admin result carries nothing useful. Once the admin is granted, the flow goes
            // straight on to the camera request.
            case 0:
                // The device admin screen's answer is read from DevicePolicyManager
                if (permissionChecker.isAdminActive())
                    permissionChecker.requestCamera();
                else
                    refuse(feature, "✗ Device admin not activated: failed unlocks can't be detected");
                break;
            case 1:
                // The camera result is one Boolean. A granted camera still waits for the
                // notification permission on Android 13+ before the feature is enabled.
                if (!(Boolean) result)
                    refuse(feature, "✗ Camera permission denied: no photo can be taken");
                else if (!PermissionChecker.canPostNotifications(context))
                    // Android 13+: detection also needs its notifications
                    permissionChecker.requestNotifications();
                else
                    enable(feature);
                break;
            // The result maps permission names to grants. If it holds a granted fine location,
            // this was the foreground request, so background is asked next. Otherwise it was the
            // background request, and that was refused.
            case 2:
                // Background location is asked on its own once the foreground request is granted
                if (!PermissionChecker.hasFineLocation(context))
                    refuse(feature, "✗ Location permission denied");
                else if (PermissionChecker.hasBackgroundLocation(context))
                    enable(feature);
                else if (Boolean.TRUE.equals(((Map) result).get(Manifest.permission.ACCESS_FINE_LOCATION)))
                    permissionChecker.requestBackgroundLocation();
                else
                    refuse(feature, "✗ Location must be allowed all the time");
                break;
            case 3:
                // The permission state is read instead of result. Below Android 13
                // canPostNotifications is always true, so the feature is enabled there.
                if (PermissionChecker.canPostNotifications(context))
                    enable(feature);
                else
                    refuse(feature, "✗ Notification permission denied");
                break;
        }
    }

    /**
     * Stores the feature's preference, starts or tells the service, and shows the switch on.
     */
    public void enable(int feature)
    {
        Context context = fragment.requireContext();
        AppSettings appSettings = AppSettings.getInstance();

        switch (feature)
        {
            case 0:
                // apply() updates the in-memory preferences at once, before the service is
                // started.
                appSettings.editor.putBoolean("ATTEMPTS_FAILED_DETECTION", true).apply();
                ServiceIntents.start(context, "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
                fragment.intrudersSwitch.setChecked(true);
                fragment.showSuccessSnackbar("✓ Intruder detection enabled");
                break;
            case 1:
                appSettings.editor.putBoolean("UNLOCK_DETECTION", true).apply();
                ServiceIntents.start(context, "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
                fragment.breakinsSwitch.setChecked(true);
                fragment.showSuccessSnackbar("✓ Break-in detection enabled");
                break;
            case 2:
                appSettings.editor.putBoolean("LOCATION_ACTIVATION", true).apply();
                // The start action makes a running service begin its location updates; a stopped
                // service reads the preference when it starts.
                if (ForegroundService.isForeground)
                    ServiceIntents.start(context, "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
                fragment.locationSwitch.setChecked(true);
                fragment.showSuccessSnackbar("✓ Location tracking enabled");
                break;
            case 3:
                // Only the preference changes; the service is not contacted.
                appSettings.editor.putBoolean("NOTIFICATION_ACTIVATION", true).apply();
                fragment.notificationSwitch.setChecked(true);
                fragment.showSuccessSnackbar("✓ Notification enabled");
                break;
        }
    }

    /** The switch goes back off and the snackbar says why. */
    public void refuse(int feature, String message)
    {
        // Order must follow the feature numbers 0 to 3. A feature outside that range throws
        // ArrayIndexOutOfBoundsException.
        SwitchButton[] switches = {fragment.intrudersSwitch, fragment.breakinsSwitch, fragment.locationSwitch, fragment.notificationSwitch};
        // Set from code, so the switch is not pressed and SettingSwitchListener runs no disable
        // flow.
        switches[feature].setChecked(false);
        fragment.showErrorSnackbar(message);
    }
}
