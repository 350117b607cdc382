package telrelia.intrudersfinder.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import settings.AppSettings;

import telrelia.intrudersfinder.services.ForegroundService;

import intents.ServiceIntents;

public class PhoneUnlockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Both a user unlock and a user present broadcast count as an unlock; anything else,
        // including a null action, is ignored.
        if (action == null || (!action.equals(Intent.ACTION_USER_UNLOCKED) &&
                !action.equals(Intent.ACTION_USER_PRESENT)))
            return;

        if (AppSettings.getInstance().isUnlockAlertEnabled()) {
            // Both branches send the same action, so the version and foreground checks do not
            // change the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ForegroundService.isForeground)
                ServiceIntents.start(context, "ACTION_UNLOCKED_FOREGROUND_SERVICE");
            else
                ServiceIntents.start(context, "ACTION_UNLOCKED_FOREGROUND_SERVICE");
        }
    }
}
