/*
 * Long-press handler for a grid photo. Outside selection mode it starts the delete action mode,
 * whose prepare step selects this holder's photo; inside selection mode it toggles that photo.
 * Returning true consumes the press.
 */
package app.gallery;

import android.view.View;

import model.PhotoViewHolder;

public final class PhotoLongClickListener implements View.OnLongClickListener {

    public final PhotoGridAdapter adapter;
    public final PhotoViewHolder holder;

    public PhotoLongClickListener(PhotoGridAdapter adapter, PhotoViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        PhotoGridAdapter adapter = this.adapter;
        if (!adapter.inSelectionMode) {
            view.startActionMode(new DeleteActionCallback(this));
        } else {
            PhotoGridAdapter.toggleSelection(adapter, holder);
        }
        return true;
    }
}
