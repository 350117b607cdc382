package telrelia.intrudersfinder.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import settings.AppSettings;

import telrelia.intrudersfinder.recivers.BootCompletedReceiver;

import app.camera.MonitorHelper;

/**
 * Periodic check that reminds the user of pending intruder events and restarts monitoring if it
 * should be running but is not.
 */
public class DailyServiceMonitorWorker extends Worker {

    public final Context appContext;
    public final AppSettings settings;
    public final MonitorHelper serviceHelper;

    public DailyServiceMonitorWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.appContext = context.getApplicationContext();
        this.settings = AppSettings.getInstance();
        this.serviceHelper = MonitorHelper.getInstance(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            checkServices();
            // Any exception is reported as failure instead of crashing the worker.
            return Result.success();
        } catch (Exception e) {
            return Result.failure();
        }
    }

    public void checkServices() {
        // Проверяем, должны ли работать сервисы
        boolean shouldBeRunning = settings.isIntruderEnabled() |
                settings.isUnlockAlertEnabled();

        boolean hasFailedAttempts = settings.prefs.getInt(
                "NOTIFICATION_NUMBER_FAILED_ATTEMPTS",
                0) > 0;

        boolean hasUnlocked = settings.prefs.getInt(
                "NOTIFICATION_NUMBER_UNLOCKED",
                0) > 0;

        // Shown whenever a counter is above zero, regardless of whether the service is running.
        if (hasFailedAttempts || hasUnlocked) {
            serviceHelper.showIntruderNotification();
        }

        // Если сервис не работает, но должен работать
        if (shouldBeRunning && !ForegroundService.isForeground) {
            // Android 14+ - только уведомление
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                serviceHelper.showServiceStoppedNotification();
            }
            // Android 12-13 - планируем работу
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BootCompletedReceiver.scheduleBootStartWork(appContext);
            }
            // Android 11 и ниже - пробуем запустить
            else {
                try {
                    Intent intent = new Intent(appContext, ForegroundService.class);
                    intent.setAction("ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
                    appContext.startForegroundService(intent);
                } catch (Exception e) {
                    BootCompletedReceiver.scheduleBootStartWork(appContext);
                }
            }
        }
    }
}
