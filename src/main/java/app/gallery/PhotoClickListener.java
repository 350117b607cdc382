/*
 * Handles a tap on a grid photo. While the grid is in selection mode the tap toggles that photo's
 * selection; otherwise it opens ShowPhotoActivity at the tapped photo with its enter animation.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import model.PhotoViewHolder;
import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.ui.activities.ShowPhotoActivity;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final PhotoViewHolder holder;
    public final int idx;

    public PhotoClickListener(PhotoGridAdapter adapter, PhotoViewHolder holder, int idx) {
        this.adapter = adapter;
        this.holder = holder;
        this.idx = idx;
    }

    @Override
    public void onClick(View view) {
        PhotoGridAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        if (adapter.inSelectionMode) {
            PhotoGridAdapter.toggleSelection(adapter, holder);
        } else {
            // The extras are nested in a Bundle under "bundle": "pos" is the index captured at
            // bind time and "fragment" is the grid's fragmentType.
            Bundle bundle = new Bundle();
            bundle.putInt("pos", idx);
            bundle.putInt("fragment", adapter.fragmentType);

            Intent i = new Intent(activity, ShowPhotoActivity.class);
            i.putExtra("bundle", bundle);
            activity.startActivity(i);
            // An exit animation of 0 means the leaving activity plays none.
            activity.overridePendingTransition(R.anim.activity_enter_anim, 0);
        }
    }
}
