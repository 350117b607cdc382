/*
 * Bottom-sheet rating dialog whose emoji, title, tip and button text follow the chosen star count.
 * onCreateView inflates the layout, stores its views in fields, attaches a RatingChangeListener
 * that calls setContent, and attaches a RateButtonClickListener to the button. The sheet slides up
 * once its view is created. dismissWithAnimation slides it down before closing, or closes it at
 * once when there is no view, and then runs the given action.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.animation.DismissAnimationListener;
import telrelia.intrudersfinder.R;

public class RateDialogFragment extends BottomSheetDialogFragment 
{
    public TextView titleText, tipText, buttonText;
    public RatingBar ratingBar;
    public ImageView emojiImage;
    public View rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Setup the slide-up animation  
        Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);  
        // Starts one full own height below its resting place and slides up over 500 ms;
        // setFillAfter keeps the view at the final position once the animation ends.
        slideUp.setDuration(500);  
        slideUp.setFillAfter(true);  
        view.startAnimation(slideUp);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        // Dialog style and theme
        setStyle(STYLE_NORMAL, R.style.lib_rate_round_corner);
        return super.onCreateDialog(bundle);
    }

    /**
     * With a view, closing and the action are handed to DismissAnimationListener for when the 300
     * ms slide ends. Without a view, the dialog closes at once and the action, if not null, runs
     * right after.
     */
    public void dismissWithAnimation(RateAnimationEndAction action)
    {
        if(rootView != null)
        {
            // The reverse of the entry slide: it ends one own height below, and fill-after holds
            // it off screen until the dialog closes.
            Animation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            slideDown.setDuration(300);
            slideDown.setFillAfter(true);
            slideDown.setAnimationListener(new DismissAnimationListener(this, action, 1));

            rootView.startAnimation(slideDown);
        }
        else
        {
            Dialog dialog = getDialog();

            if (dialog instanceof BottomSheetDialog)
            {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

                boolean behaviorState = bottomSheetDialog.getBehavior().isHideable();
            }

            dismiss();

            if (action != null)
            {
                action.run();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept in a field so dismissWithAnimation can animate it; it stays null until this method
        // runs, which is what sends dismissWithAnimation to its immediate branch.
        rootView = inflater.inflate(R.layout.dialog_rete, container, false);

        titleText = rootView.findViewById(R.id.rate_result_title);
        tipText = rootView.findViewById(R.id.rate_result_tip);
        buttonText = rootView.findViewById(R.id.lib_rate_button);
        ratingBar = rootView.findViewById(R.id.rtb);
        emojiImage = rootView.findViewById(R.id.rate_emoji);

        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        // The button click is handled by RateButtonClickListener with code 4, holding this dialog.
        buttonText.setOnClickListener(new RateButtonClickListener(4, this));

        return rootView;
    }

    /**
     * Takes resource ids, not text. It needs the views from onCreateView, so it must not be called before the
     * view is created.
     */
    public void setContent(final int emojiResId, final int titleResId, final int tipResId, final int buttonResId)
    {
        emojiImage.setImageResource(emojiResId);
        titleText.setText(requireContext().getResources().getString(titleResId));
        tipText.setText(requireContext().getResources().getString(tipResId));
        buttonText.setText(requireContext().getResources().getString(buttonResId));
    }
}
