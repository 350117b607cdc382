package telrelia.intrudersfinder.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import intents.ServiceIntents;

import app.camera.MonitorHelper;

/** The delayed boot start that BootCompletedReceiver enqueues: it starts the protection service. */
public class BootStartWorker extends Worker {

    public BootStartWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // ServiceIntents.start can throw when the system refuses the start. The catch turns that
        // into failure(), which WorkManager does not retry.
        try {
            ServiceIntents.start(getApplicationContext(), "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
            return Result.success();
        } catch (RuntimeException e) {
            // A refused start leaves the user the stopped notification, as the boot receiver does.
            MonitorHelper.getInstance(getApplicationContext()).showServiceStoppedNotification();
            return Result.failure();
        }
    }
}
