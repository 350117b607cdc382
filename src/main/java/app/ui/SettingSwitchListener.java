package app.ui;

import android.widget.CompoundButton;


/**
 * ON/OFF listener of one settings switch (0 intruders, 1 break-ins, 2 location, 3 notifications).
 * Checking starts the feature's permission flow, unchecking disables the feature.
 */
public class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener
{

    public static final String[] ACTIONS = {"intruders", "breakins", "location", "notifications"};

    public final int index;
    public final SettingsFragment fragment;

    public SettingSwitchListener(int index, SettingsFragment fragment)
    {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // SwitchButton stays pressed until after a touch has changed it. Switches set from code
        // (onResume, handleDisableAction, the permission results) are not pressed and start nothing.
        if (!buttonView.isPressed())
            return;

        // Turning off needs no permission. ACTIONS is in the same index order as the switches.
        if (!isChecked)
        {
            fragment.handleDisableAction(ACTIONS[index]);
            return;
        }

        PermissionChecker permissionChecker = fragment.permissionChecker;
        // Set before any request, so the shared result callbacks know which switch to enable or
        // refuse.
        permissionChecker.feature = index;

        switch (index)
        {
            case 0:
                // Intruder detection needs the device admin first, then the camera
                if (!permissionChecker.isAdminActive())
                    permissionChecker.requestDeviceAdmin();
                else
                    permissionChecker.requestCamera();
                break;
            // Break-ins need only the camera. Their camera result may still ask for notifications
            // on Android 13+.
            case 1:
                permissionChecker.requestCamera();
                break;
            case 2:
                permissionChecker.requestLocation();
                break;
            case 3:
                permissionChecker.requestNotifications();
                break;
        }
    }
}
