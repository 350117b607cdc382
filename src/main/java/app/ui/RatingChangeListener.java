/*
 * Maps the rating bar's value to the dialog's emoji and three texts by calling setContent. It then
 * grows the emoji to 1.5 times its size over 600 ms and ends with a RateAnimationEndAction holding
 * the dialog and code 0.
 */
package app.ui;

import android.widget.RatingBar;

import telrelia.intrudersfinder.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    
    public final RateDialogFragment dialog;

    public RatingChangeListener(RateDialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The value is read from ratingBar.getRating(), not the rating argument, and matched by
        // its String form. Only whole values 1 to 5 match; for example, 3.0f becomes "3.0". Zero
        // and any fractional rating such as 2.5 fall to the default case.
        switch (String.valueOf(ratingBar.getRating())) {
            case "1.0":
                // One to three stars share the same title, tip and button text and differ only in
                // the emoji.
                dialog.setContent(R.drawable.lib_rate_emoji_star_1,
                                    R.string.lib_rate_oh_no,
                                    R.string.lib_rate_leave_feedback,
                                    R.string.lib_rate_btn_rate);
                break;
            case "2.0":
                dialog.setContent(R.drawable.lib_rate_emoji_star_2,
                                    R.string.lib_rate_oh_no,
                                    R.string.lib_rate_leave_feedback,
                                    R.string.lib_rate_btn_rate);
                break;
            case "3.0":
                dialog.setContent(R.drawable.lib_rate_emoji_star_3,
                                    R.string.lib_rate_oh_no,
                                    R.string.lib_rate_leave_feedback,
                                    R.string.lib_rate_btn_rate);
                break;
            case "4.0":
                dialog.setContent(R.drawable.lib_rate_emoji_star_4,
                                    R.string.lib_rate_like_you,
                                    R.string.lib_rate_leave_feedback,
                                    R.string.lib_rate_btn_rate);
                break;
            // Five stars is the only case that shows the thanks tip and the market button text.
            case "5.0":
                dialog.setContent(R.drawable.lib_rate_emoji_star_5,
                                    R.string.lib_rate_like_you,
                                    R.string.lib_rate_thanks_feedback,
                                    R.string.lib_rate_btn_go_market);
                break;
            default:
                // The default case covers an unrated bar: star-0 emoji, the general tip and the
                // five-star confirmation text.
                dialog.setContent(R.drawable.lib_rate_emoji_star_0,
                                    R.string.lib_rate_dialog_tip,
                                    R.string.lib_rate_five_stars_confirm_tip,
                                    R.string.lib_rate_btn_rate);
                break;
        }

        if (dialog.emojiImage != null) {
            // Runs after every rating change, including repeats of the same value.
            dialog.emojiImage.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .setDuration(600L)
                .withEndAction(new RateAnimationEndAction(dialog, 0))
                .start();
        }
    }
}
