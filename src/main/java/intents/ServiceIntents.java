package intents;

import android.content.Context;
import android.content.Intent;

import telrelia.intrudersfinder.services.ForegroundService;

/** Sends an action to the protection service, starting it as a foreground service. */
public final class ServiceIntents {

    private ServiceIntents() {
    }

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, ForegroundService.class);
        intent.setAction(action);
        // Once started this way, the service must call startForeground within a few seconds, or
        // the system stops the app.
        context.startForegroundService(intent);
    }
}
