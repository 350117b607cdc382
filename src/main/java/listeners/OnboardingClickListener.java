package listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import telrelia.intrudersfinder.ui.activities.OnBoardingActivity;

/**
 * Onboarding action button: "next" moves to the next page; on the last page "get started" closes
 * onboarding, which uncovers the main screen.
 */
public class OnboardingClickListener implements View.OnClickListener {

    public final OnBoardingActivity activity;
    public final ViewPager2 viewPager;

    public OnboardingClickListener(OnBoardingActivity activity, ViewPager2 viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void onClick(View view) {
        // The next index is compared with the page count. With 3 pages, pages 0 and 1 advance and
        // page 2 finishes.
        if (viewPager.getCurrentItem() + 1 < activity.onboardingAdapter.getItemCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            activity.finish();
        }
    }
}
