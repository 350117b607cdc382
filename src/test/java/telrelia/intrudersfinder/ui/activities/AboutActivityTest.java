/*
 * Checks that AboutActivity starts after AppHost.boot() and that its back button finishes it.
 */
package telrelia.intrudersfinder.ui.activities;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrelia.intrudersfinder.AppHost;
import telrelia.intrudersfinder.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void opensFromManifestAndBackCloses() {
        AppHost.boot();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        ((Button) activity.findViewById(R.id.about_back)).performClick();

        // Finishing is the back button's only effect checked here.
        assertTrue(activity.isFinishing());
    }
}
