package model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One cell of the photo grid; PhotoGridAdapter fills the views when it creates the holder. */
public class PhotoViewHolder extends RecyclerView.ViewHolder {

    public ImageView photoView;
    public TextView timeAgo;
    public ImageView checkView;
    public ImageView gpsIcon;
    public ImageView intruderTypeIcon;
    /**
     * All fields start null; PhotoGridAdapter assigns them after creating the holder.
     */
    public View container;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
