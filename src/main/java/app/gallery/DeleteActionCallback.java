/*
 * Drives the contextual delete bar for the photo grid. A long press starts it through
 * PhotoLongClickListener. Creating the mode publishes it in PhotoGridAdapter.actionMode so
 * toggleSelection can retitle or end it, and preparing it turns on selection mode and selects the
 * pressed item. The menu either deletes the selected photos from the list and from disk or toggles
 * select-all, and destroying the mode resets all selection state.
 */
package app.gallery;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.File;

import app.camera.AdLoader;
import model.PhotoItem;
import telrelia.intrudersfinder.R;

public final class DeleteActionCallback implements ActionMode.Callback {
    public final PhotoLongClickListener listener;

    public DeleteActionCallback(PhotoLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_deletion, menu);
        PhotoGridAdapter.actionMode = mode;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        PhotoGridAdapter adapter = listener.adapter;

        adapter.inSelectionMode = true;

        // The item whose long press started the mode becomes the first selected one, so the title
        // starts at "1 Selected".
        PhotoGridAdapter.toggleSelection(adapter, this.listener.holder);

        mode.setTitle(listener.adapter.selectedPhotos.size() + " Selected");

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        PhotoGridAdapter adapter = listener.adapter;

        int id = item.getItemId();
        if (id == R.id.item_clear) {
            for (Object o : adapter.selectedPhotos) {
                PhotoItem p = (PhotoItem) o;
                // Removal from the list goes by the item itself, so the photo's position does not
                // matter; the result of File.delete is ignored, so a file that is not removed
                // still leaves the grid.
                adapter.photos.remove(p);

                File f = new File(p.path);
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
            adapter.notifyDataSetChanged();
            if (adapter.photos.isEmpty())
                adapter.emptyView.setVisibility(View.VISIBLE);
            // Ending the mode runs onDestroyActionMode, which empties selectedPhotos only after
            // the deletion loop has finished with it.
            mode.finish();

            AdLoader.onPhotosDeleted(adapter.activity);
            return true;
        } else if (id == R.id.select_all) {
            // Equal sizes mean every photo is selected, so the button acts as deselect-all and
            // closes the mode; e.g. with 5 photos and 2 selected, all 5 become selected and the
            // title reads "5 Selected".
            if (adapter.selectedPhotos.size() == adapter.photos.size()) {
                PhotoGridAdapter.allSelected = false;
                adapter.selectedPhotos.clear();
                mode.finish();
            } else {
                PhotoGridAdapter.allSelected = true;
                adapter.selectedPhotos.clear();
                adapter.selectedPhotos.addAll(adapter.photos);
                mode.setTitle(adapter.selectedPhotos.size() + " Selected");
            }
            adapter.notifyDataSetChanged();
            return true;
        }

        // Any other menu item is reported as handled too.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        PhotoGridAdapter adapter = listener.adapter;
        // Both flags are reset so the next bind draws every item unchecked, and the finished mode
        // is let go.
        adapter.inSelectionMode = PhotoGridAdapter.allSelected = false;
        PhotoGridAdapter.actionMode = null;
        adapter.selectedPhotos.clear();
        adapter.notifyDataSetChanged();
    }
}
