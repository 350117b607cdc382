/*
 * Hosts the main screen: a drawer, a toolbar and a three-page pager with a settings page and two
 * photo galleries, each gallery tab carrying a count badge. On creation it first decides whether
 * to restart the foreground service. It then shows onboarding on the very first open, builds the
 * pages and links tabs and pager in both directions. Each resume refreshes the badges from stored
 * counts and then shows either an ad or, every few opens until the app is rated, a delayed rating
 * prompt. It skips both while the onboarding permission flow is active or has just ended.
 */
package telrelia.intrudersfinder.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.gallery.SwitcherFragmentAdapter;
import app.camera.AdLoader;
import app.ui.PhotoGalleryFragment;
import app.ui.SettingsFragment;
import listeners.DrawerToggle;
import listeners.TabSelectionListener;
import settings.AppSettings;
import intents.ServiceIntents;

import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.services.ForegroundService;

/**
 * Acts as its own drawer item listener, registered on the navigation view in onCreate.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //Used string
    public String[] tabTitles;
    //pager and pager adapter
    public ViewPager viewPager;
    /**
     * Serves the fragments list in order, so list index and page index are the same.
     */
    public SwitcherFragmentAdapter pagerAdapter;

    //settings manager
    public AppSettings preferencesManager;

    //Drawer
    public DrawerLayout drawerLayout;
    public CoordinatorLayout coordinatorLayout;

    //Tab sections
    public TabLayout tabLayout;
    /**
     * Page 0 of the pager, which is also the default tab.
     */
    public SettingsFragment homeFragment;

    //Photo  Fragments
    public PhotoGalleryFragment failedAttemptsFragment;
    /**
     * Page 2; failedAttemptsFragment above is page 1. Each gallery gets its set from the "id"
     * argument given in onCreate.
     */
    public PhotoGalleryFragment unlockedFragment;

    //The default tab for the viewPager
    public static final int START_TAB_INDEX = 0;

    //Fragments ArrayList
    public ArrayList fragments;

    /**
     * Badge on tab 1, the failed-attempts gallery; hidden until onPostResume reads a stored count
     * above zero.
     */
    public BadgeDrawable failedAttemptsBadge;
    /**
     * Badge on tab 2, the unlocked gallery; hidden until onPostResume reads a stored count above
     * zero.
     */
    public BadgeDrawable unlockedBadge;

    /**
     * Back first closes an open navigation drawer, and leaves the activity only when the drawer is
     * already closed.
     */
    @Override
    public final void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferencesManager = AppSettings.getInstance();
        Intent i = getIntent();
        // A boot launch is recognised only by this exact action string, which is also the action
        // passed on when the service is started below.
        boolean fromBoot = i != null && i.getAction() != null && i.getAction().equals("ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
        // The service is started when launched from boot, or when start-on-boot or detection is
        // enabled while ForegroundService reports it is not in the foreground; finish() then asks
        // the framework to close this screen.
        if (fromBoot || ((preferencesManager.shouldStartServiceOnBoot() || preferencesManager.isDetectionEnabled()) && !ForegroundService.isForeground)) {
            Log.e("MainActivity", "Reactivating service : intent : " + i.getAction());
            ServiceIntents.start(this, "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT");
            finish();
        }
        setContentView(R.layout.activity_main);

        // The first-open flag is cleared before onboarding starts, so onboarding launches only
        // once even if the user leaves it unfinished.
        if (preferencesManager.isFirstOpen()) {
            preferencesManager.setIsNotFirsOpen();
            Intent intent = new Intent(this, OnBoardingActivity.class);
            startActivity(intent);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //String array of title
        tabTitles = getResources().getStringArray(R.array.tab_title);

        //Navigation drawer from left hand side
        drawerLayout = findViewById(R.id.drawer_layout);
        coordinatorLayout = findViewById(R.id.holder_main);

        DrawerToggle toggle = new DrawerToggle(
                this, this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);

        // Aligns the toggle icon with the drawer's current open or closed state once the listener
        // is attached.
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        fragments = new ArrayList();

        // pager section
        homeFragment = new SettingsFragment();
        // Argument 1 marks the failed-attempts gallery and 2 the unlocked one. The add order below
        // sets pages: settings at 0, then these two.
        Bundle args1 = new Bundle();
        args1.putInt("id", 1);
        failedAttemptsFragment = new PhotoGalleryFragment();
        failedAttemptsFragment.setArguments(args1);
        Bundle args2 = new Bundle();
        args2.putInt("id", 2);
        unlockedFragment = new PhotoGalleryFragment();
        unlockedFragment.setArguments(args2);

        fragments.add(homeFragment);
        fragments.add(failedAttemptsFragment);
        fragments.add(unlockedFragment);
        pagerAdapter = new SwitcherFragmentAdapter(getSupportFragmentManager(), fragments);

        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate a gallery.
        viewPager.setOffscreenPageLimit(2);

        tabLayout = findViewById(R.id.tabLayout);

        // Tab indexes 1 and 2 must match the gallery positions in the fragments list. A max
        // character count of 3 makes counts above 99 show as 99+.
        failedAttemptsBadge = tabLayout.getTabAt(1).getOrCreateBadge();
        failedAttemptsBadge.setMaxCharacterCount(3);
        failedAttemptsBadge.setBackgroundColor(getColor(R.color.colorBadge));
        failedAttemptsBadge.setBadgeTextColor(getColor(R.color.colorWhite));
        failedAttemptsBadge.setVisible(false);

        unlockedBadge = tabLayout.getTabAt(2).getOrCreateBadge();
        unlockedBadge.setMaxCharacterCount(3);
        unlockedBadge.setBackgroundColor(getColor(R.color.colorBadge));
        unlockedBadge.setBadgeTextColor(getColor(R.color.colorWhite));
        unlockedBadge.setVisible(false);

        // Set the a listener to be called whenever the page changes
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Add a listener that will be Selected
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // The two listeners above keep pager and tab strip in step; this extra one also receives
        // each tab selection, together with the toolbar.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, toolbar));

        // The intruder notification opens this screen on the failed-attempts tab.
        if (i != null && i.getBooleanExtra("telrelia.intrudersfinder.openIntruders", false)) {
            // Moves to the failed-attempts page; the page change listener added above mirrors the
            // move to the tab strip.
            viewPager.setCurrentItem(1);
        }

        // Asks for the options menu to be rebuilt now that the toolbar is the action bar.
        invalidateOptionsMenu();
    }
    @Override
    public final void onPostResume() {
        super.onPostResume();

        // A stored count of 0 or less leaves the badge unchanged; a positive count is shown,
        // capped as 99+ by the character limit.
        if (preferencesManager.getInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", 0) > 0) {
            failedAttemptsBadge.setNumber(preferencesManager.getInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", 0));
            failedAttemptsBadge.setVisible(true);
        }

        if (preferencesManager.getInt("NOTIFICATION_NUMBER_UNLOCKED", 0) > 0) {
            unlockedBadge.setNumber(preferencesManager.getInt("NOTIFICATION_NUMBER_UNLOCKED", 0));
            unlockedBadge.setVisible(true);
        }

        // Prompts and ads are skipped while the permission flow runs and on the first resume after
        // it ends. That resume clears the flag OnBoardingActivity sets, so the next resume behaves
        // normally.
        if (!preferencesManager.isPermissionFlow() && !preferencesManager.wasInPermissionFlow()){
            if (preferencesManager.isNotRated()) {
                // Until the app is rated, each resume with a count below 5 raises the open count
                // and shows an ad; at 5 the count resets and a rating prompt is posted 500 ms
                // later. From a count of 0 that is five ads, then a prompt on the sixth resume.
                if (preferencesManager.getOpenNumber() >= 5) {
                    preferencesManager.updateOpenNumber(0);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedRateRunnable(17, this), 500);
                } else {
                    preferencesManager.updateOpenNumber(preferencesManager.getOpenNumber() + 1);
                    AdLoader.show(this);
                }
            } else {
                AdLoader.show(this);
            }
        } else if (!preferencesManager.isPermissionFlow()){
            preferencesManager.setWasInPermissionFlow(false);
        }
    }

    public final Intent buildViewIntent(String url) {
        // Appends the package name as the id query parameter, giving the url followed by ?id= and
        // this app's package.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url + "?id=" + getPackageName()));
        // No-history keeps the opened page out of the back stack; new-document with multiple-task
        // opens it in a separate task each time.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return i;
    }

    /**
     * About opens AboutActivity, and rate runs the rating prompt at once rather than posting it;
     * the drawer closes for every item, and true marks the item handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.nav_rate) {
            new DelayedRateRunnable(17, this).run();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


}
