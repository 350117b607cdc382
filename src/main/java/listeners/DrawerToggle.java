package listeners;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.activities.MainActivity;

/**
 * The drawer toggle on MainActivity's toolbar: the toolbar's navigation button opens and closes
 * the drawer, and its icon follows the drawer.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    /** The first argument is the activity that owns the drawer, the second the one it is shown in. */
    public DrawerToggle(MainActivity owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The owner is not passed on; only activity reaches the toggle. The two strings describe
        // opening and closing the drawer for accessibility.
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }
}
