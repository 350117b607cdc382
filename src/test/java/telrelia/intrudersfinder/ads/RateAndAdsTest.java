/*
 * Checks through MainActivity's lifecycle when the rating sheet and each kind of ad appear. Each
 * test clears preferences, starts the activity and advances the paused main looper by set amounts,
 * so delayed work runs at a known point. resume() pauses and resumes the activity, then idles 600
 * ms, which the tests rely on being enough for the rate runnable to show the sheet. The open
 * counter is set directly to reach the fifth counted resume. Comparing AdLoader.interstitialAd and
 * the app's adManager before and after tells whether an ad was shown and replaced.
 */
package telrelia.intrudersfinder.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.kg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ads.AdShowCallback;
import app.camera.AdLoader;
import app.ui.RateDialogFragment;
import settings.AppSettings;
import telrelia.intrudersfinder.AppHost;
import telrelia.intrudersfinder.MyApplication;
import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.activities.MainActivity;
import telrelia.intrudersfinder.ui.activities.ShowPhotoActivity;

/** The rating sheet every fifth counted resume, the full-screen, app-open and banner ads. */
@RunWith(RobolectricTestRunner.class)
public class RateAndAdsTest {

    private final AppSettings settings = AppSettings.getInstance();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppHost.boot();
        // clear() starts each test from default preferences, except that FIRST_OPEN is false.
        settings.editor.clear().putBoolean("FIRST_OPEN", false).commit();
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // idleFor(0) runs only tasks already due, not ones posted with a delay.
        idle(0);
        return main.get();
    }

    private MainActivity resume() {
        main.pause().resume();
        idle(600);
        return main.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private RateDialogFragment sheet() {
        // Null when no sheet is shown or after dismissal; "rate" is the tag DelayedRateRunnable
        // uses.
        return (RateDialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("rate");
    }

    @Test
    public void fifthCountedResumeShowsSheetOtherResumesAFullScreenAd() {
        start();
        // The first start counts as open 1, and an interstitial is already loaded.
        assertEquals(1, settings.getOpenNumber());
        InterstitialAd ready = AdLoader.interstitialAd;
        assertNotNull(ready);

        resume();
        assertNotSame(ready, AdLoader.interstitialAd);  // shown, and the next one loaded
        assertNull(sheet());

        // With the counter at 5 the next resume is the fifth: the sheet shows in place of the ad,
        // the loaded interstitial stays unused, and the counter resets to 0.
        settings.updateOpenNumber(5);
        ready = AdLoader.interstitialAd;
        resume();
        assertTrue(sheet().getDialog().isShowing());
        assertSame(ready, AdLoader.interstitialAd);
        assertEquals(0, settings.getOpenNumber());
    }

    @Test
    public void starsChangeTheSheetAndFiveStarsGoToTheStoreOnce() {
        // With the counter at 5 before the first start, the sheet is showing once the delay has
        // passed.
        settings.updateOpenNumber(5);
        start();
        idle(600);
        RateDialogFragment sheet = sheet();

        sheet.ratingBar.setRating(1f);
        assertEquals(R.drawable.lib_rate_emoji_star_1, shadowOf(sheet.emojiImage.getDrawable()).getCreatedFromResId());
        assertEquals("Oh no!", sheet.titleText.getText().toString());
        assertEquals("Please tell us what went wrong", sheet.tipText.getText().toString());

        sheet.ratingBar.setRating(5f);
        assertEquals("Rate on the store", sheet.buttonText.getText().toString());
        sheet.buttonText.performClick();
        // Lets the dismissal and the store launch run.
        idle(400);

        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=telrelia.intrudersfinder", store.getDataString());
        assertNull(sheet());
        assertFalse(settings.isNotRated());

        // A further fifth resume shows no sheet once the app is marked rated.
        settings.updateOpenNumber(5);
        resume();
        assertNull(sheet());
    }

    @Test
    public void noSheetNoAdsDuringAPermissionFlow() {
        // During a permission flow a resume shows no sheet and no interstitial, and no app-open ad
        // is even loaded.
        settings.setPermissionFlow(true);
        settings.updateOpenNumber(5);
        start();
        InterstitialAd ready = AdLoader.interstitialAd;

        resume();
        assertNull(sheet());
        assertSame(ready, AdLoader.interstitialAd);
        assertNull(((MyApplication) main.get().getApplication()).adManager.appOpenAd);
    }

    @Test
    public void comingToTheFrontShowsTheLoadedAppOpenAdThenLoadsAnother() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        start();
        kg first = app.adManager.appOpenAd;
        assertNotNull(first);

        // The 1000 ms gap exceeds ProcessLifecycleOwner's 700 ms stop delay, so the process counts
        // as backgrounded before the activity comes back.
        main.pause().stop();
        idle(1000);
        main.restart().resume();  // restart() starts it again
        idle(0);

        assertTrue(first.b.v instanceof AdShowCallback);
        // After showing, isShowing is back to false and a different app-open ad is loaded for next
        // time.
        assertFalse(app.adManager.isShowing);
        assertNotNull(app.adManager.appOpenAd);
        assertNotSame(first, app.adManager.appOpenAd);
    }

    @Test
    public void bannersLoadOnTheTabsAndTheViewer() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/1");
        // A file named in savePhoto's pattern gives group 1 one photo for its tab and for the
        // viewer.
        Files.write(new File(dir, "20240101120000000.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        MainActivity activity = start();

        // Each banner container holds exactly one child, the ad view placed in it.
        for (int id : new int[]{R.id.adBanner_1, R.id.adBanner_2, R.id.adBanner_7, R.id.adBanner_8})
            assertEquals(1, ((ViewGroup) activity.homeFragment.getView().findViewById(id)).getChildCount());
        for (int id : new int[]{R.id.adBanner_3, R.id.adBanner_4})
            assertEquals(1, ((ViewGroup) activity.failedAttemptsFragment.getView().findViewById(id)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.unlockedFragment.getView().findViewById(R.id.adBanner_5)).getChildCount());

        Bundle args = new Bundle();
        // Argument 1 matches the folder number written above.
        args.putInt("fragment", 1);
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class,
                new Intent().putExtra("bundle", args)).setup().get();
        idle(0);
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.adBanner_showphoto)).getChildCount());
    }
}
