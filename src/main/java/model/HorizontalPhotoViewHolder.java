package model;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One thumbnail of the viewer's strip; HorizontalPhotoAdapter sets its image view. */
public class HorizontalPhotoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until the adapter assigns it; the constructor does not look it up.
     */
    public ImageView imageView;

    public HorizontalPhotoViewHolder(View itemView) {
        super(itemView);
    }
}
