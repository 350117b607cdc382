package app.ui;

import android.view.View;

/**
 * The app's own click listener; its code picks the view it serves. Code 4 is the rating sheet's
 * button: the sheet slides away, then five stars go to the store page (action 1) and one to four
 * stars are thanked (action 2); with no star chosen the sheet only closes.
 */
public final class RateButtonClickListener implements View.OnClickListener {

    public final int code;
    public final Object target;

    public RateButtonClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Other codes do nothing in this listener.
        if (code == 4) {
            RateDialogFragment dialog = (RateDialogFragment) target;
            float rating = dialog.ratingBar.getRating();
            // Only exactly 5 goes to the store; half stars below 5 count as fewer stars.
            if (rating == 5f) {
                dialog.dismissWithAnimation(new RateAnimationEndAction(dialog, 1));
            } else if (rating > 0f) {
                dialog.dismissWithAnimation(new RateAnimationEndAction(dialog, 2));
            } else {
                // No star chosen: nothing is marked and NOT_RATED stays true.
                dialog.dismissWithAnimation(null);
            }
        }
    }
}
