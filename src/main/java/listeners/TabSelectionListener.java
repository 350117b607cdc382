/*
 * Retitles the toolbar from the activity's tabTitles, indexed by the selected tab's position.
 * Positions 1 and 2 are the gallery tabs: selecting one empties and hides its badge and stores
 * zero for its new-photo count.
 */
package listeners;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import settings.AppSettings;
import telrelia.intrudersfinder.ui.activities.MainActivity;

/**
 * Tab selection on the main screen: the toolbar takes the tab's title from tab_title, and opening
 * a gallery tab clears its badge and its new-photo counter.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity activity;
    public final Toolbar toolbar;

    public TabSelectionListener(MainActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // tabTitles needs an entry for every tab position, or this lookup throws.
        toolbar.setTitle(activity.tabTitles[position]);
        if (position == 1) {
            activity.failedAttemptsBadge.clearNumber();
            activity.failedAttemptsBadge.setVisible(false);
            // Resetting the stored count along with the badge means a count read back later
            // restarts from zero, not from the old total.
            AppSettings.getInstance().editor.putInt("NOTIFICATION_NUMBER_FAILED_ATTEMPTS", 0).apply();
        } else if (position == 2) {
            activity.unlockedBadge.clearNumber();
            activity.unlockedBadge.setVisible(false);
            AppSettings.getInstance().editor.putInt("NOTIFICATION_NUMBER_UNLOCKED", 0).apply();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
