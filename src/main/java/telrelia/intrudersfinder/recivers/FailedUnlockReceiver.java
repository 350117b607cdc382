package telrelia.intrudersfinder.recivers;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.UserHandle;

import settings.AppSettings;

import telrelia.intrudersfinder.MyApplication;
import telrelia.intrudersfinder.services.ForegroundService;

import app.camera.MonitorHelper;

import intents.ServiceIntents;

/**
 * Device admin callback for failed unlock attempts; it makes sure the service is running before
 * forwarding the attempt.
 */
public class FailedUnlockReceiver extends DeviceAdminReceiver {

    public static final int DEFAULT_STATE = 0;

    @Override
    public void onPasswordFailed(Context context, Intent intent, UserHandle user) {
        // Fast path: with the service already in the foreground the attempt goes straight to it.
        if (AppSettings.getInstance().isIntruderEnabled() && ForegroundService.isForeground) {
            ServiceIntents.start(context, "ACTION_FAILED_ATTEMPTS_FOREGROUND_SERVICE");
            return;
        }

        if (!AppSettings.getInstance().isIntruderEnabled() && !AppSettings.getInstance().isUnlockAlertEnabled())
            return;

        // Always true when reached, since the previous check returned if both features were off
        // and isForeground has not changed.
        if ((AppSettings.getInstance().isIntruderEnabled() || AppSettings.getInstance().isUnlockAlertEnabled()) && ! ForegroundService.isForeground)
        {
            try {
                ServiceIntents.start(context, "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
            } catch (RuntimeException e) {
                MonitorHelper.getInstance(MyApplication.appContext).showServiceStoppedNotification();
            }
        }

        if (AppSettings.getInstance().isIntruderEnabled())
        {
            if (ForegroundService.isForeground)
                ServiceIntents.start(context, "ACTION_FAILED_ATTEMPTS_FOREGROUND_SERVICE");
            else {
                // When the service was just started, the attempt is sent one second later so the
                // service can come up first. The Handler uses the receiver's thread looper.
                Handler handler = new Handler();
                handler.postDelayed(() -> ServiceIntents.start(context, "ACTION_FAILED_ATTEMPTS_FOREGROUND_SERVICE"), 1000);
            }
        }
    }

}
