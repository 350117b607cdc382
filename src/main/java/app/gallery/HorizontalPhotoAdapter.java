/*
 * Feeds the thumbnail strip of the photo viewer from a list of PhotoItem paths. Each bind loads
 * the thumbnail with Glide and draws it in full colour and opacity when its position equals
 * selectedIndex, and greyscale at half opacity otherwise. It also gives the thumbnail a
 * PagerClickListener that scrolls the viewer's pager to that position.
 */
package app.gallery;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import model.HorizontalPhotoViewHolder;
import model.PhotoItem;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import selection.PhotoSelectionListener;

import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.activities.ShowPhotoActivity;

/**
 * Thumbnail strip: the thumbnail at the selected index is shown in full colour,
 * the others greyed out; a click moves the photo pager to that position.
 */
public final class HorizontalPhotoAdapter extends Adapter {
    /**
     * Defaults to 0, so the first thumbnail is highlighted until another index is set.
     */
    public int selectedIndex;
    public ShowPhotoActivity activity;
    public PhotoSelectionListener pageListener;
    public ArrayList photos;

    public HorizontalPhotoAdapter(ShowPhotoActivity activity, ArrayList photos, PhotoSelectionListener pageListener) {
        this.activity = activity;
        this.photos = photos;
        this.pageListener = pageListener;
    }

    /**
     * Only stores the index; thumbnails already on screen keep their look until they are bound
     * again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_horizontal, null);
        HorizontalPhotoViewHolder h = new HorizontalPhotoViewHolder(view);
        h.imageView = view.findViewById(R.id.iv);
        return h;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder_, int idx) {
        HorizontalPhotoViewHolder holder = (HorizontalPhotoViewHolder) holder_;
        Context applicationContext = activity.getApplicationContext();
        // Throws a NullPointerException with this message if the context is null; loads made with
        // the application context are not cancelled along with the activity's lifecycle.
        com.bumptech.glide.util.Preconditions.checkNotNull(applicationContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.with(applicationContext);
        String path = ((PhotoItem) photos.get(idx)).path;
        RequestBuilder builder = requestManager.as(Drawable.class).load(path);
        builder.into(holder.imageView);

        ColorMatrix matrix = new ColorMatrix();
        // Both branches set the filter and alpha because views are recycled: a thumbnail greyed
        // for one position must be restored when it is reused for the selected one. Saturation 0
        // removes all colour, and 1 leaves it unchanged.
        if (selectedIndex != idx) {
            matrix.setSaturation(0.0f);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.imageView.setColorFilter(filter);
            holder.imageView.setAlpha(0.5f);
        } else {
            matrix.setSaturation(1.0f);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.imageView.setColorFilter(filter);
            holder.imageView.setAlpha(1.0f);
        }

        // The position is captured at bind time, so a click scrolls to the index this view was
        // last bound for.
        holder.imageView.setOnClickListener(new PagerClickListener(this, idx));
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }
}
