package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import telrelia.intrudersfinder.ui.activities.OnBoardingActivity;

/** Onboarding page change: the indicators and the action button follow the shown page. */
public class OnboardingPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final OnBoardingActivity activity;

    public OnboardingPageChangeListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position counts from 0, the same index the pager's adapter uses.
        super.onPageSelected(position);
        activity.updateIndicators(position);
    }
}
