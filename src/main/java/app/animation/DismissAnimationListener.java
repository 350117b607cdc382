package app.animation;

import android.view.animation.Animation;

import app.ui.RateAnimationEndAction;
import app.ui.RateDialogFragment;

/**
 * Follows the rating sheet's slide-down (code 1): when it ends, the sheet is dismissed and the
 * after-dismiss action, if any, runs.
 */
public final class DismissAnimationListener implements Animation.AnimationListener {

    public final RateDialogFragment dialog;
    public final RateAnimationEndAction action;
    public final int code;

    public DismissAnimationListener(RateDialogFragment dialog, RateAnimationEndAction action, int code) {
        this.dialog = dialog;
        this.action = action;
        this.code = code;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only code 1 acts; with any other code the animation ends and the sheet stays up.
        if (code == 1) {
            // The sheet is dismissed before the action runs; a null action means the sheet only
            // closes.
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
