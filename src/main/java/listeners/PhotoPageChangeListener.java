package listeners;

import androidx.viewpager.widget.ViewPager;

import model.PhotoItem;
import telrelia.intrudersfinder.ui.activities.ShowPhotoActivity;

/**
 * Viewer page change: moves the thumbnail selection to the new page and shows that photo's date,
 * kind and map button, as ShowPhotoActivity.onCreate does for the first photo.
 */
public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ShowPhotoActivity activity;

    public PhotoPageChangeListener(ShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.thumbnailAdapter.setSelectedIndex(position);
        // The whole strip is rebound, so both the old and the new selected thumbnails redraw.
        activity.thumbnailAdapter.notifyDataSetChanged();
        activity.thumbnailList.scrollToPosition(position);

        // photos holds PhotoItem entries; position comes from the same list the pager shows.
        PhotoItem photo = (PhotoItem) activity.photos.get(position);
        activity.dateText.setText(photo.getDisplayDate());
        // A 0,0 position is taken as no location, so the map button is turned off.
        activity.locationButton.setEnabled(!(photo.getLatitude() == 0 && photo.getLongitude() == 0));
        // The frame id is the photo's group: 1 is a failed attempt, and every other value shows as
        // unlocked.
        if (photo.getFrameId() == 1) {
            activity.intruderTypeText.setText("Failed Attempt");
        } else {
            activity.intruderTypeText.setText("Unlocked phone");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
