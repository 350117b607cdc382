package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Pairs the pager adapter with the image view a load targets; it is the request listener of the
 * pager's loads. A finished load clears the adapter's firstLoad; Glide itself sets the image.
 */
public final class PagerImageTarget implements RequestListener<Drawable> {
    public final ShowPhotoPagerAdapter adapter;
    public final ImageView image;

    public PagerImageTarget(ShowPhotoPagerAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        adapter.firstLoad = false;
        return false;
    }
}
