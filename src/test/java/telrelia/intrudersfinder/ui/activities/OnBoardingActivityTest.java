/*
 * Walks OnBoardingActivity's pager with its single action button and checks that it closes only
 * from the last page.
 */
package telrelia.intrudersfinder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrelia.intrudersfinder.AppHost;
import telrelia.intrudersfinder.R;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void nextPagesToGetStartedWhichCloses() {
        AppHost.boot();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager2 pager = onboarding.findViewById(R.id.onboardingViewPager);
        assertEquals("Next", onboarding.actionButton.getText().toString());

        // Two taps move from page 0 to page 2, the last page, where the label changes.
        onboarding.actionButton.performClick();
        onboarding.actionButton.performClick();

        assertEquals(2, pager.getCurrentItem());
        assertEquals("Get started", onboarding.actionButton.getText().toString());
        assertFalse(onboarding.isFinishing());

        // On the last page the same button finishes the activity.
        onboarding.actionButton.performClick();
        assertTrue(onboarding.isFinishing());
    }
}
