package telrelia.intrudersfinder.ui.activities;

import app.ui.RateDialogFragment;

/**
 * Posted by MainActivity's counted resume: code 17 shows the rating sheet over the activity.
 */
public final class DelayedRateRunnable implements Runnable {

    public final int code;
    public final MainActivity activity;

    public DelayedRateRunnable(int code, MainActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any other code does nothing. The sheet uses the tag "rate", the tag the tests look it up
        // by.
        if (code == 17) {
            new RateDialogFragment().show(activity.getSupportFragmentManager(), "rate");
        }
    }
}
