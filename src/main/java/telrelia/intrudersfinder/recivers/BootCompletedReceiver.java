package telrelia.intrudersfinder.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import settings.AppSettings;

import telrelia.intrudersfinder.MyApplication;
import telrelia.intrudersfinder.services.BootStartWorker;
import telrelia.intrudersfinder.services.ForegroundService;

import app.camera.AdLoader;
import app.camera.MonitorHelper;

public class BootCompletedReceiver extends BroadcastReceiver {

    /**
     * Fallback start through WorkManager. REPLACE keeps a single pending boot start, and the 3
     * second delay gives the system time after boot.
     */
    public static void scheduleBootStartWork(Context context) {
        try {
            Constraints constraints = new Constraints.Builder().build();

            OneTimeWorkRequest bootWork = new OneTimeWorkRequest.Builder(BootStartWorker.class)
                    .setConstraints(constraints)
                    .setInitialDelay(3, TimeUnit.SECONDS)
                    .addTag("boot_service_start")
                    .build();

            WorkManager.getInstance(context).enqueueUniqueWork(
                    "boot_service_start",
                    ExistingWorkPolicy.REPLACE,
                    bootWork
            );
        } catch (Exception e) {
            // If scheduling itself fails, the user is told the service is stopped rather than left
            // without notice.
            try {
                MonitorHelper.getInstance(context).showServiceStoppedNotification();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;

        // Started before the feature check, so it runs after every boot.
        AdLoader.start(MyApplication.appContext);
        if (!AppSettings.getInstance().isIntruderEnabled() && !AppSettings.getInstance().isUnlockAlertEnabled())
            return;

        // On Android 12 and later the service is not started from boot here; the user only gets
        // the stopped notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MonitorHelper.getInstance(context).showServiceStoppedNotification();
            return;
        }

        try {
            Intent serviceIntent = new Intent(context, ForegroundService.class);
            serviceIntent.setAction("ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
            context.startForegroundService(serviceIntent);
        } catch (Exception e) {
            // A refused direct start is retried through delayed work.
            scheduleBootStartWork(context);
        }


    }
}
