/*
 * Click handler for a thumbnail in the strip: it reaches the photo pager through the adapter's
 * page listener and that listener's activity, and scrolls smoothly to the position captured when
 * the thumbnail was bound.
 */
package app.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PagerClickListener implements View.OnClickListener {
    public final HorizontalPhotoAdapter pagerAdapter;
    public final int position;

    public PagerClickListener(HorizontalPhotoAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ViewPager pager = pagerAdapter.pageListener.activity.photoPager;
        // setCurrentItem clears the pager's pending-populate flag before the programmatic page change.
        pager.setCurrentItem(this.position, true);
    }
}
