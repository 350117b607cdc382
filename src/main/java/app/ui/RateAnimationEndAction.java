package app.ui;

import android.widget.Toast;

import settings.AppSettings;
import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.activities.MainActivity;

/**
 * Runs after a rating-sheet animation. Code 0 ends the face's enlarge by shrinking it back; code 1
 * (five stars, after the sheet slid down) opens the store page; code 2 (fewer stars) thanks the
 * user. Both ratings stop later prompts.
 */
public final class RateAnimationEndAction implements Runnable {

    public final RateDialogFragment dialog;
    public final int code;

    public RateAnimationEndAction(RateDialogFragment dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                // Brings the face back to normal size over 600 ms.
                dialog.emojiImage.animate().scaleX(1f).scaleY(1f).setDuration(600L).start();
                break;
            case 1:
                MainActivity activity = (MainActivity) dialog.requireActivity();
                // Marked rated before the store page opens, so the mark is stored even if opening
                // the page fails.
                AppSettings.getInstance().setRated();
                activity.startActivity(activity.buildViewIntent("market://details"));
                break;
            // Every code other than 0 and 1 lands here, not only 2.
            default:
                AppSettings.getInstance().setRated();
                Toast.makeText(dialog.requireContext(), R.string.lib_rate_thanks_feedback, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
