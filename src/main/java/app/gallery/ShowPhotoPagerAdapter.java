/*
 * Supplies the full-screen photo pages: each page is a freshly inflated layout whose image view
 * Glide fills from the photo's path. A PagerImageTarget listens to each load and clears firstLoad
 * once an image is ready. Pages are added to and removed from the pager container directly, and
 * every data-set change recreates them.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import model.PhotoItem;
import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.activities.ShowPhotoActivity;

public final class ShowPhotoPagerAdapter extends PagerAdapter {
    public final LayoutInflater inflater;
    public final ArrayList photos;
    public final View rootView;
    public final RecyclerView recyclerView;
    public final ShowPhotoActivity activity;
    /**
     * True from construction until the first successful image load, when PagerImageTarget sets it
     * false; no code here sets it back.
     */
    public boolean firstLoad;

    public ShowPhotoPagerAdapter(ShowPhotoActivity activity, ArrayList photos_, View rootView, RecyclerView recyclerView) {
        this.firstLoad = true;
        this.activity = activity;
        // The inflater is taken from the activity as a system service, so pages inflate with the
        // activity as their context.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.photos = photos_;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated against the container but not attached, so the page gets the container's layout
        // params; it is added below once its load has started.
        View view = this.inflater.inflate(R.layout.photo_pager, container, false);

        ImageView imageView = view.findViewById(R.id.iv);
        Context applicationContext = this.activity.getApplicationContext();
        com.bumptech.glide.util.Preconditions.checkNotNull(applicationContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.with(applicationContext);
        String path = ((PhotoItem) this.photos.get(position)).path;
        // Loads use the application context, so they are not tied to the activity's lifecycle; the
        // listener returns false in both callbacks and only clears firstLoad after a successful
        // load.
        requestManager.as(Drawable.class).load(path)
                .listener(new PagerImageTarget(this, imageView)).into(imageView);

        // Adding the view is required: the pager only displays views the adapter attaches in instantiateItem.
        container.addView(view);

        // The returned view is the object that isViewFromObject and destroyItem later receive.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Every page root is a RelativeLayout inflated in instantiateItem; the cast fails if that layout root
        // changes.
        container.removeView((RelativeLayout) object);
    }

    // -2: pages are recreated whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
