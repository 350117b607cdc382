/*
 * Checks MainActivity's start-up paths under Robolectric. Each test begins from a fresh install
 * via AppHost.boot(), so the first-open flag and counters start unset; tests that skip onboarding
 * set the flag through AppSettings first. The cases cover the onboarding launch, the three tabs,
 * the counter badges, the drawer's About entry and the extra that opens the failed-attempts tab.
 */
package telrelia.intrudersfinder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;
import telrelia.intrudersfinder.AppHost;
import telrelia.intrudersfinder.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshInstall() {
        AppHost.boot();
    }

    /**
     * A null intent lets Robolectric build the activity with its default launch intent.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void firstOpenShowsOnboardingOverMainOnlyOnce() {
        MainActivity main = start(null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        // The first start cleared the first-open flag in prefs, so a second launch in the same
        // install starts nothing.
        MainActivity again = start(null);
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsToolbarTabsAndSettings() {
        // Marks onboarding as done so the main screen is not covered by it.
        AppSettings.getInstance().setIsNotFirsOpen();
        MainActivity main = start(null);

        assertTrue(main.findViewById(R.id.toolbar).isShown());
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Settings", main.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Failed attempts", main.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Unlocked", main.tabLayout.getTabAt(2).getText().toString());
        // The settings tab is the initial page.
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.homeFragment.getView().isShown());
    }

    @Test
    public void countersShowBadgesAndOpeningAGalleryClearsIt() {
        AppSettings settings = AppSettings.getInstance();
        settings.setIsNotFirsOpen();
        // commit() writes synchronously, so the counters are in place before the activity reads
        // them to build the badges.
        settings.editor.putInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", 3).putInt("NOTIFICATION_NUMBER_UNLOCKED", 1).commit();
        MainActivity main = start(null);

        assertTrue(main.failedAttemptsBadge.isVisible());
        assertEquals(3, main.failedAttemptsBadge.getNumber());
        assertTrue(main.unlockedBadge.isVisible());
        assertEquals(1, main.unlockedBadge.getNumber());

        // Selecting tab 1 pages to it, retitles the toolbar, and clears only that tab's counter
        // and badge.
        main.tabLayout.getTabAt(1).select();

        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("Failed attempts", main.getSupportActionBar().getTitle().toString());
        assertFalse(main.failedAttemptsBadge.isVisible());
        // The default of -1 shows the counter was written as 0, not removed.
        assertEquals(0, settings.getInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", -1));
        assertTrue(main.unlockedBadge.isVisible());
    }

    @Test
    public void drawerAboutOpensAboutWhoseBackReturns() {
        AppSettings.getInstance().setIsNotFirsOpen();
        MainActivity main = start(null);

        NavigationView nav = main.findViewById(R.id.nav_view);
        // Runs the drawer's About item handler as a tap would.
        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        ((Button) about.findViewById(R.id.about_back)).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void intruderNotificationExtraShowsFailedAttempts() {
        AppSettings.getInstance().setIsNotFirsOpen();
        // This extra makes the activity open on tab 1 instead of the settings tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("telrelia.intrudersfinder.openIntruders", true);

        MainActivity main = start(intent);

        assertEquals(1, main.viewPager.getCurrentItem());
    }
}
