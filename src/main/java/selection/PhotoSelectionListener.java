package selection;

import telrelia.intrudersfinder.ui.activities.ShowPhotoActivity;

/** Ties the thumbnail strip to its viewer: a thumbnail click moves this activity's photo pager. */
public class PhotoSelectionListener {

    /**
     * The viewer whose pager a thumbnail click moves.
     */
    public final ShowPhotoActivity activity;

    public PhotoSelectionListener(ShowPhotoActivity activity) {
        this.activity = activity;
    }
}
