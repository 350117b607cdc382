package app.gallery;

import android.widget.ImageView;

/**
 * Pairs the pager adapter with the image view a load targets; it is passed to the request
 * builder's x call.
 */
public final class PagerImageTarget {
    public final ShowPhotoPagerAdapter adapter;
    public final ImageView image;

    public PagerImageTarget(ShowPhotoPagerAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }
}
