/*
 * Settings screen with four switches, for intruder detection, break-in detection, location and
 * notifications, plus four ad banners. onCreate registers four activity-result launchers, each
 * with a PermissionResultCallback indexed 0 to 3, and hands them to a PermissionChecker.
 * onCreateView finds the views, sets each switch from isFeatureEnabled with types 1 to 4, and
 * attaches SettingSwitchListener with indices 0 to 3; onViewCreated then loads the banners.
 * handleDisableAction turns a feature off by clearing its preference, unchecking switches and
 * sending string commands to the foreground service through ServiceIntents. appSettings comes from
 * onCreate, and every later callback relies on it.
 */
package app.ui;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.kyleduo.switchbutton.SwitchButton;

import app.camera.AdLoader;
import intents.ServiceIntents;
import settings.AppSettings;
import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.recivers.FailedUnlockReceiver;
import telrelia.intrudersfinder.services.ForegroundService;

public class SettingsFragment extends Fragment
{

    /**
     * Bound to the main looper; any callbacks or messages queued on it are cleared in onDestroy so
     * none run after the fragment is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AppSettings appSettings;
    public View rootView;
    public SwitchButton intrudersSwitch, breakinsSwitch, locationSwitch, notificationSwitch;
    public PermissionChecker permissionChecker;
    public ActivityResultLauncher adminLauncher, photoPermissionLauncher, locationLauncher, notificationLauncher;
    public AdView adBannerOne, adBannerTwo, adBannerSeven, adBannerEight;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token makes removeCallbacksAndMessages drop every pending callback and message on
        // this handler.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Updates the toggle state each time it is displayed
        if (!appSettings.preferences.getBoolean("permissionFlow", false) && !appSettings.preferences.getBoolean("WasInPermissionFlow", false))
        {
            intrudersSwitch.setChecked(isFeatureEnabled(1));
            breakinsSwitch.setChecked(isFeatureEnabled(2));
            locationSwitch.setChecked(isFeatureEnabled(3));
            notificationSwitch.setChecked(isFeatureEnabled(4));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        FragmentActivity activity = getActivity();

        // Runs after onCreateView, so the four banner fields are already set.
        AdLoader.load(activity, adBannerOne);
        AdLoader.load(activity, adBannerTwo);
        AdLoader.load(activity, adBannerSeven);
        AdLoader.load(activity, adBannerEight);
    }

    /**
     * Disables a specific feature based on its type.
     * Resets the associated preference, updates the switches and notifies the foreground service.
     */
    public void handleDisableAction(String action)
    {
        // Any other action string does nothing.
        switch (action)
        {
            case "intruders":
                // Disable intrusion detection
                appSettings.editor.putBoolean("ATTEMPTS_FAILED_DETECTION", false).apply();
                intrudersSwitch.setChecked(false);

                // Location and the service are turned off only when break-in detection is also
                // off; the stop command is sent only while ForegroundService.isForeground is true.
                if (!breakinsSwitch.isChecked())
                {
                    if (ForegroundService.isForeground)
                        ServiceIntents.start(getContext(), "ACTION_STOP_FOREGROUND_SERVICE");
                    appSettings.editor.putBoolean("LOCATION_ACTIVATION", false).apply();
                    locationSwitch.setChecked(false);
                }

                showErrorSnackbar("✗ Intruder detection disabled");
                break;
            case "breakins":
                // Disable break-in detection
                appSettings.editor.putBoolean("UNLOCK_DETECTION", false).apply();
                breakinsSwitch.setChecked(false);

                // The receiver is unregistered only when the service reports it is running, while
                // the stop command below is sent without that check.
                if (ForegroundService.isForeground)
                    ServiceIntents.start(getContext(), "ACTION_UNREGISTER_RECIVER_SERVICE");

                // Turning off the last detection switch stops the service and turns location off
                // with it.
                if (!intrudersSwitch.isChecked())
                {
                    ServiceIntents.start(getContext(), "ACTION_STOP_FOREGROUND_SERVICE");
                    appSettings.editor.putBoolean("LOCATION_ACTIVATION", false).apply();
                    locationSwitch.setChecked(false);
                }

                showErrorSnackbar("✗ Break-in detection disabled");
                break;
            case "location":
                // Disable location tracking
                appSettings.editor.putBoolean("LOCATION_ACTIVATION", false).apply();
                locationSwitch.setChecked(false);
                // The service is told to turn location off, but detection and the service itself
                // are left alone.
                ServiceIntents.start(getContext(), "LOCATION_OFF_FOREGROUND_SERVICE");
                showErrorSnackbar("✗ Location tracking disabled");
                break;
            case "notifications":
                // Disable notifications
                appSettings.editor.putBoolean("NOTIFICATION_ACTIVATION", false).apply();
                // Only the preference and the switch change; no service command is sent.
                notificationSwitch.setChecked(false);

                showErrorSnackbar("✗ Notification disabled");
                break;
        }
    }

    /**
     * Returns whether a given feature type is enabled or not.
     */
    public boolean isFeatureEnabled(int featureType)
    {
        boolean isEnabled;

        switch (featureType)
        {
            // Intruder detection needs the stored setting, the camera permission and
            // FailedUnlockReceiver registered as an active device admin; it then goes through the
            // shared checks after the switch.
            case 1:
                isEnabled = false;

                if (appSettings.isIntruderEnabled() && PermissionChecker.hasCamera(requireContext()))
                {
                    Context context = requireContext();
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                    ComponentName receiverComponentName = new ComponentName(context, FailedUnlockReceiver.class);

                    // A missing DevicePolicyManager counts as not enabled.
                    isEnabled = devicePolicyManager != null && devicePolicyManager.isAdminActive(receiverComponentName);
                }
                break;
            case 2:
                // Break-in detection needs the setting and camera permission but no device admin;
                // it also goes through the shared checks after the switch.
                isEnabled = appSettings.isBreakInEnabled() && PermissionChecker.hasCamera(requireContext());
                break;
            case 3:
                isEnabled = false;

                // Location returns from inside its case, so the notification check after the
                // switch does not apply to it.
                if (appSettings.isLocationEnabled() && PermissionChecker.hasFineLocation(requireContext()) && PermissionChecker.hasBackgroundLocation(requireContext()))
                {
                    LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
                    boolean gpsEnabled = false;
                    try
                    {
                        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {}

                    isEnabled = gpsEnabled;
                }

                // Android 14+ also requires the foreground service
                if (Build.VERSION.SDK_INT >= 34)
                    isEnabled = isEnabled && ForegroundService.isForeground;

                // Turn off the location setting when GPS has been switched off
                if (appSettings.isLocationEnabled() && PermissionChecker.hasFineLocation(requireContext()) && PermissionChecker.hasBackgroundLocation(requireContext()))
                {
                    LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
                    boolean gpsEnabled = false;
                    try
                    {
                        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {}

                    if (!gpsEnabled)
                    {
                        appSettings.editor.putBoolean("LOCATION_ACTIVATION", false).apply();
                        ServiceIntents.start(requireContext(), "LOCATION_OFF_FOREGROUND_SERVICE");
                        return false;
                    }
                }

                return isEnabled;
            case 4:
                // Android 13+ also requires the notification permission
                if (Build.VERSION.SDK_INT < 33)
                    return appSettings.preferences.getBoolean("NOTIFICATION_ACTIVATION", true);

                // From API 33 the stored setting must also be backed by a granted
                // POST_NOTIFICATIONS permission.
                return appSettings.preferences.getBoolean("NOTIFICATION_ACTIVATION", true)
                        && requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            default:
                // Any type other than 1 to 4 reads as disabled.
                return false;
        }

        // Android 13+ adds a further permission check
        if (Build.VERSION.SDK_INT >= 33)
            isEnabled = isEnabled && PermissionChecker.canPostNotifications(requireContext());

        // Android 14+ also requires the foreground service
        if (Build.VERSION.SDK_INT >= 34)
            return isEnabled && ForegroundService.isForeground;

        return isEnabled;
    }

    /**
     * Shows a black snackbar with white text.
     */
    public void showErrorSnackbar(String message)
    {
        // rootView must exist, so these helpers work only after onCreateView. The snackbar view's
        // first child is cast to SnackbarContentLayout to reach the message TextView.
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        contentLayout.getMessageView().setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Shows a light red snackbar with dark red text.
     */
    public void showSuccessSnackbar(String message)
    {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        // Colors are ARGB ints with full alpha.
        snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(0xFFFFD2D2));
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        contentLayout.getMessageView().setTextColor(0xFF570000);
        snackbar.show();
    }

    /**
     * Shows a blue snackbar with white text.
     */
    public void showInfoSnackbar(String message)
    {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(0xFF4385FF));
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        contentLayout.getMessageView().setTextColor(Color.WHITE);
        snackbar.show();
    }


    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // Get instance of AppSettings
        appSettings = AppSettings.getInstance();

        // Launchers are registered here, before the fragment is created, which the fragment result
        // API requires. The callback index 0 to 3 selects which result each launcher handles.
        adminLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PermissionResultCallback(this, 0)
                );

        // The RequestPermission contract delivers a single Boolean, true when that one permission
        // was granted.
        photoPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new PermissionResultCallback(this, 1)
                );

        // The RequestMultiplePermissions contract delivers a map from each requested permission to
        // whether it was granted.
        locationLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback(this, 2));

        notificationLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new PermissionResultCallback(this, 3)
                );

        Context context = requireContext();
        requireActivity();
        // The checker receives the launchers so it can start the requests, and their results come
        // back to the matching callbacks above.
        permissionChecker = new PermissionChecker(context, adminLauncher, photoPermissionLauncher, locationLauncher, notificationLauncher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        adBannerOne = rootView.findViewById(R.id.adBanner_1);
        adBannerTwo = rootView.findViewById(R.id.adBanner_2);
        adBannerSeven = rootView.findViewById(R.id.adBanner_7);
        adBannerEight = rootView.findViewById(R.id.adBanner_8);

        intrudersSwitch = rootView.findViewById(R.id.switch_intruders);
        breakinsSwitch = rootView.findViewById(R.id.switch_breakins);
        locationSwitch = rootView.findViewById(R.id.switch_location);
        notificationSwitch = rootView.findViewById(R.id.switch_notification);

        // The initial states are set before any listener is attached, so setting them here does
        // not trigger SettingSwitchListener.
        intrudersSwitch.setChecked(isFeatureEnabled(1));
        breakinsSwitch.setChecked(isFeatureEnabled(2));
        locationSwitch.setChecked(isFeatureEnabled(3));
        notificationSwitch.setChecked(isFeatureEnabled(4));

        // Set up ON/OFF listeners for each switch
        intrudersSwitch.setOnCheckedChangeListener(new SettingSwitchListener(0, this));
        // Listener indices run 0 to 3 while isFeatureEnabled types run 1 to 4 for the same
        // switches.
        breakinsSwitch.setOnCheckedChangeListener(new SettingSwitchListener(1, this));
        locationSwitch.setOnCheckedChangeListener(new SettingSwitchListener(2, this));
        notificationSwitch.setOnCheckedChangeListener(new SettingSwitchListener(3, this));

        return rootView;
    }
}
