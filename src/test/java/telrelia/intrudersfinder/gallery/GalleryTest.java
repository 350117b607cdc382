/*
 * Writes three minimal JPEGs into the app's external Pictures/1 folder and drives MainActivity's
 * gallery tabs and ShowPhotoActivity under Robolectric. The checks cover listing order, relative
 * ages, GPS icons, viewer paging, the map intent, selection mode, deletion and reload on resume.
 * setUp ties SystemClock to the wall clock before naming files after past times, so the ages the
 * app computes match the offsets used here. gallery() drains the activities MainActivity starts
 * during setup before handing back the failed-attempts fragment. title() and menu() act on the
 * static PhotoGridAdapter.actionMode, which a long press on a cell creates first.
 */
package telrelia.intrudersfinder.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.gallery.PhotoGridAdapter;
import app.photos.GalleryFlags;
import app.ui.PhotoGalleryFragment;
import model.HorizontalPhotoViewHolder;
import model.PhotoItem;
import model.PhotoViewHolder;
import telrelia.intrudersfinder.AppHost;
import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.activities.MainActivity;
import telrelia.intrudersfinder.ui.activities.ShowPhotoActivity;

/** The galleries (tabs 1 and 2 of MainActivity) and the photo viewer, over photos on disk. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Millisecond units for the offsets that place each photo in a different age bucket.
     */
    private static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    private Application app;
    private File dir;
    private final String[] names = new String[3]; // newest first; only the newest has GPS
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        app = RuntimeEnvironment.getApplication();
        // Folder group 1 is the one failedAttemptsFragment lists; the unlocked tab's folder stays
        // empty, which the empty-view check relies on.
        dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/1");
        long now = System.currentTimeMillis();
        SystemClock.setCurrentTimeMillis(now); // the app reads the host's clock
        // Files are created out of age order, so the gallery's newest-first order cannot come from
        // creation order. The index into names is the expected position.
        names[2] = jpg(now - 22 * DAY, false);
        // 90 minutes becomes "1 hours ago", 49 hours "2 days ago" and 22 days "3 weeks ago": each
        // is a whole number of units rounded down (1.5 h, 2.04 d, 3.14 w).
        names[0] = jpg(now - 90 * MIN, true);
        names[1] = jpg(now - 49 * HOUR, false);
    }

    private String jpg(long time, boolean gps) throws Exception {
        // Every file is written now, so its modification time cannot tell them apart. The ages
        // asserted later therefore come from this name: the timestamp to the second plus "000".
        // date() parses the first 14 characters back.
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(time)) + "000.jpg";
        write(new File(dir, name), gps);
        return name;
    }

    private static void write(File file, boolean gps) throws Exception {
        // Only the JPEG start-of-image and end-of-image markers. Writing over an existing file
        // replaces it, so a later call with gps false strips an earlier EXIF location.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        if (gps) {
            ExifInterface exif = new ExifInterface(file.getPath());
            // These coordinates reappear in the latitude checks and in the expected
            // "geo:48.5,2.25" map URI.
            exif.setLatLong(48.5, 2.25);
            exif.saveAttributes();
        }
    }

    private PhotoGalleryFragment gallery() {
        // setup() takes the activity through create, start and resume; the stored controller lets
        // tests pause and resume it later.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted main-looper work so the photo list is loaded and its cells are bound
        // before any lookups.
        idle();
        while (shadowOf(main.get()).getNextStartedActivity() != null) ;
        // Reached only after the loop has popped every started activity (such as onboarding on
        // first open), so later getNextStartedActivity calls see only what the test triggers.
        return main.get().failedAttemptsFragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PhotoViewHolder cell(PhotoGalleryFragment f, int i) {
        // Gives null for a position with no laid-out view; the tests only ask for positions that
        // fit on the default screen.
        return (PhotoViewHolder) f.recyclerView.findViewHolderForAdapterPosition(i);
    }

    private static String title() {
        return String.valueOf(PhotoGridAdapter.actionMode.getTitle());
    }

    private static void menu(int id) {
        // Runs the action-mode menu item's handler as a tap would, then idles so the adapter's
        // updates are bound.
        PhotoGridAdapter.actionMode.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void galleriesListNewestFirstOrShowTheirEmptyView() {
        PhotoGalleryFragment first = gallery();
        assertEquals(3, first.recyclerView.getAdapter().getItemCount());
        // Expected text for positions 0 to 2, worked out in setUp.
        String[] ages = {"1 hours ago", "2 days ago", "3 weeks ago"};
        for (int i = 0; i < 3; i++) {
            assertEquals(ages[i], cell(first, i).timeAgo.getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, cell(first, i).gpsIcon.getVisibility());
        }
        assertEquals(View.GONE, first.emptyView.getVisibility());
        // Nothing was written for the unlocked group, so its tab shows the empty view.
        assertEquals(View.VISIBLE, main.get().unlockedFragment.emptyView.getVisibility());
    }

    @Test
    public void tapOpensTheViewerOnThatPhoto() throws Exception {
        // Position 1 is the 49-hour-old photo.
        cell(gallery(), 1).itemView.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), intent.getComponent().getClassName());

        // The viewer is built from the recorded intent, so the position and group it opens on come
        // only from what the tap put in it.
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, intent).setup().get();
        assertEquals(1, viewer.photoPager.getCurrentItem());
        assertEquals(date(names[1]), viewer.dateText.getText().toString());
        // Photos of tab 1 are labelled as failed attempts.
        assertEquals("Failed Attempt", viewer.intruderTypeText.getText().toString());
        // The photo at position 1 has no EXIF location, so the map button is disabled.
        assertFalse(viewer.locationButton.isEnabled());
    }

    @Test
    public void viewerGivesALocationOnlyToAPhotoThatHasOne() throws Exception {
        // Whatever order the folder lists its files in, in one of the two rounds a photo without
        // GPS is read after the one with it.
        for (int withGps = 0; withGps < 2; withGps++) {
            // Round 0 puts the location on the newest photo and round 1 on the second. The
            // expected latitude at position i is 48.5 only where i equals withGps, and 0 for every
            // other photo.
            write(new File(dir, names[0]), withGps == 0);
            write(new File(dir, names[1]), withGps == 1);
            Bundle bundle = new Bundle();
            // Only the group is given; no "pos" key is set.
            bundle.putInt("fragment", 1);
            ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class,
                    new Intent(app, ShowPhotoActivity.class).putExtra("bundle", bundle)).setup().get();
            for (int i = 0; i < 3; i++)
                assertEquals(i == withGps ? 48.5f : 0f, ((PhotoItem) viewer.photos.get(i)).latitude, 0);
        }
    }

    @Test
    public void viewerPagingMovesTheStripAndTheMapButtonOpensTheLocation() throws Exception {
        Bundle bundle = new Bundle();
        // Opens on position 1 so the thumbnail tap below must actually change the page.
        bundle.putInt("pos", 1);
        bundle.putInt("fragment", 1);
        Intent intent = new Intent(app, ShowPhotoActivity.class).putExtra("bundle", bundle);
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, intent).setup().get();
        idle();

        ((HorizontalPhotoViewHolder) viewer.thumbnailList.findViewHolderForAdapterPosition(0)).imageView.performClick();
        idle();
        // Tapping thumbnail 0 moves the pager to page 0.
        assertEquals(0, viewer.photoPager.getCurrentItem());
        // The strip marks the current page at full opacity and dims the others to half.
        assertEquals(1f, ((HorizontalPhotoViewHolder) viewer.thumbnailList.findViewHolderForAdapterPosition(0)).imageView.getAlpha(), 0);
        assertEquals(0.5f, ((HorizontalPhotoViewHolder) viewer.thumbnailList.findViewHolderForAdapterPosition(1)).imageView.getAlpha(), 0);
        assertEquals(date(names[0]), viewer.dateText.getText().toString());
        // Page 0 is the only photo with a location.
        assertTrue(viewer.locationButton.isEnabled());

        viewer.locationButton.performClick();
        Intent map = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:48.5,2.25"));

        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent. The second tap therefore takes the no-maps path and
        // shows a toast.
        shadowOf(app).checkActivities(true);
        viewer.locationButton.performClick();
        assertEquals("Please install a maps application", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressSelectsAndSelectAllToggles() {
        PhotoGalleryFragment first = gallery();
        // A long press enters selection mode with that cell selected.
        cell(first, 0).itemView.performLongClick();
        assertEquals("1 Selected", title());
        first.photoAdapter.notifyItemChanged(0); // rebound, as when it scrolls off and back
        idle();
        // The check mark must come from the adapter's selection state, not only from the view that
        // was pressed.
        assertEquals(View.VISIBLE, cell(first, 0).checkView.getVisibility());
        // With 1 of 3 selected, select_all selects every photo.
        menu(R.id.select_all);
        assertEquals("3 Selected", title());
        assertEquals(View.VISIBLE, cell(first, 2).checkView.getVisibility());
        // With all selected, the same item clears the selection and ends selection mode.
        menu(R.id.select_all);
        assertFalse(first.photoAdapter.inSelectionMode);
        assertEquals(View.GONE, cell(first, 0).checkView.getVisibility());
    }

    @Test
    public void deleteRemovesTheSelectedFilesThenShowsTheEmptyView() {
        PhotoGalleryFragment first = gallery();
        cell(first, 0).itemView.performLongClick();
        // In selection mode a tap toggles selection instead of opening the viewer.
        cell(first, 1).itemView.performClick();
        assertEquals("2 Selected", title());
        // Deletes names[0] and names[1] from disk; only the 22-day-old photo remains.
        menu(R.id.item_clear);
        assertFalse(new File(dir, names[0]).exists() || new File(dir, names[1]).exists());
        assertEquals(1, first.recyclerView.getChildCount());
        assertEquals(View.GONE, first.emptyView.getVisibility());

        cell(first, 0).itemView.performLongClick();
        menu(R.id.item_clear);
        // After the last photo is deleted the folder is empty and the empty view returns.
        assertEquals(0, dir.list().length);
        assertEquals(View.VISIBLE, first.emptyView.getVisibility());
    }

    @Test
    public void galleryReloadsOnResumeAfterTheServiceFlag() throws Exception {
        PhotoGalleryFragment first = gallery();
        // A new 5-minute-old photo that becomes position 0 and pushes names[0] to position 1.
        jpg(System.currentTimeMillis() - 5 * MIN, false);
        // Set by hand as the capture service would; resume reloads only when it is set, and clears
        // it.
        GalleryFlags.refreshGroupOne = true;
        main.pause().resume();
        idle();
        assertFalse(GalleryFlags.refreshGroupOne);
        assertEquals(4, first.recyclerView.getAdapter().getItemCount());
        assertEquals("5 min ago", cell(first, 0).timeAgo.getText().toString());
        for (int i = 0; i < 4; i++) // the cells are rebound to other photos
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, cell(first, i).gpsIcon.getVisibility());
    }

    /**
     * Rebuilds the viewer's date text from the timestamp prefix of a file name; the pattern must
     * match the one the viewer displays.
     */
    private static String date(String name) throws Exception {
        return new SimpleDateFormat("EEE d MMM yyyy HH:mm a", Locale.getDefault())
                .format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(name.substring(0, 14)));
    }
}
