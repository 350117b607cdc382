/*
 * Binds the photo grid and keeps its multi-select state. Each bound item loads its image with
 * Glide, shows its time text, a status icon and a GPS icon, and gets a tap and a long-press
 * listener. The check mark and highlight come from allSelected or selectedPhotos. toggleSelection
 * is where a single item is selected or cleared, and it keeps the title of the shared static
 * actionMode in step or finishes the mode when the last item is cleared.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import model.PhotoItem;
import model.PhotoViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import telrelia.intrudersfinder.R;

public final class PhotoGridAdapter extends Adapter {
    /**
     * Static, so it is shared by every grid adapter; true makes every bound item draw as checked
     * regardless of selectedPhotos.
     */
    public static Boolean allSelected = false;
    /**
     * Set by DeleteActionCallback when the mode is created and cleared when it is destroyed;
     * toggleSelection uses it without a null check, so a selection mode must be active first.
     */
    public static ActionMode actionMode;
    /**
     * No constructor sets the instance fields; they are assigned from outside and must be in place
     * before the first bind, which reads photos, activity and selectedPhotos.
     */
    public ConstraintLayout emptyView;
    public ArrayList photos;
    public FragmentActivity activity;
    public ArrayList selectedPhotos;
    public Boolean inSelectionMode;
    public int fragmentType;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the item take the grid's layout
        // params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, parent, false);

        PhotoViewHolder h = new PhotoViewHolder(v);
        h.photoView = v.findViewById(R.id.photo_item_view);
        h.timeAgo = v.findViewById(R.id.time_ago);
        h.checkView = v.findViewById(R.id.photo_check);
        h.gpsIcon = v.findViewById(R.id.gpsIcon);
        h.intruderTypeIcon = v.findViewById(R.id.ImageintruderType);
        // The holder's views are looked up once here, so each bind only sets their contents.
        h.container = v.findViewById(R.id.item_container);

        return h;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int idx) {
        PhotoViewHolder h = (PhotoViewHolder) holder;
        PhotoItem p = (PhotoItem) this.photos.get(idx);
        h.timeAgo.setText(p.timeAgo);

        View item = h.itemView;
        View container = h.container;
        ImageView checkView = h.checkView;
        ImageView intruderType = h.intruderTypeIcon;

        Activity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        com.bumptech.glide.util.Preconditions.checkNotNull(applicationContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.with(applicationContext);
        ((RequestBuilder) requestManager.as(Drawable.class)
                .load(p.path).centerCrop()).into(h.photoView);

        // Status 1 gets the wrong-pattern icon; any other value, including 0, gets the green
        // correct-pattern icon.
        if (p.status == 1) {
            intruderType.setImageDrawable(activity.getDrawable(R.drawable.ic_wrong_pattern));
        } else {
            intruderType.setImageDrawable(activity.getDrawable(R.drawable.ic_pattern_correct_green));
        }

        // The GPS icon is shown only for photos that carry a location
        if (!((p.latitude == 0) & (p.longitude == 0))) {
            // E.g. (0, 0) hides the icon, while (0, 12.5) or (48.1, 0) shows it, since only both
            // coordinates being zero counts as no location.
            h.gpsIcon.setVisibility(View.VISIBLE);
        } else {
            h.gpsIcon.setVisibility(View.GONE);
        }

        /* Callbacks */
        item.setOnLongClickListener(new PhotoLongClickListener(this, h));
        // Listeners are made anew on every bind, so each one holds this bind's holder and
        // position.
        item.setOnClickListener(new PhotoClickListener(this, h, idx));

        // Check state is drawn from allSelected or from the photo's place in selectedPhotos, so a
        // recycled view shows a selected item as checked.
        if (allSelected || selectedPhotos.contains(p)) {
            checkView.setVisibility(View.VISIBLE);
            container.setForeground(activity.getDrawable(R.drawable.bg_selected_item_photo_grid));
        } else {
            checkView.setVisibility(View.GONE);
            container.setForeground(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items rather than throwing.
        return this.photos != null ? this.photos.size() : 0;
    }

    /**
     * Flips one item. The check view's current visibility, not membership in selectedPhotos,
     * decides whether the photo is added or removed, and the position comes from the RecyclerView
     * that holds the item's view.
     */
    public static void toggleSelection(PhotoGridAdapter adapter, PhotoViewHolder h) {
        ArrayList selectedPhotos = adapter.selectedPhotos;
        ArrayList photos = adapter.photos;
        View itemView = h.container;
        RecyclerView recyclerView = (RecyclerView) h.itemView.getParent();
        int position = recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(h.itemView);

        PhotoItem p = (PhotoItem) photos.get(position);
        ImageView checkView = h.checkView;

        /* Selection logic */
        if (checkView.getVisibility() == View.GONE) {
            checkView.setVisibility(View.VISIBLE);
            itemView.setForeground(adapter.activity.getDrawable(R.drawable.bg_selected_item_photo_grid));
            selectedPhotos.add(p);
        } else {
            checkView.setVisibility(View.GONE);
            itemView.setForeground(null);
            selectedPhotos.remove(p);
            // Clearing the last selected item ends the mode, and onDestroyActionMode then resets
            // the selection state, so a "0 Selected" title is never set.
            if(selectedPhotos.isEmpty()) {
               actionMode.finish();
               return;
            }
        }
        int size = selectedPhotos.size();

        // E.g. three selected items give the title "3 Selected".
        String s = size + " Selected";
        actionMode.setTitle(s);

    }
}
