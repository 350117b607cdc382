/*
 * Turns a 2dp gap into per-cell offsets so that every column ends up the same width, with a full
 * gap at the outer edges and above the first row.
 */
package app.photos;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the cells of a grid with spanCount columns, and around its edges. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACING_DP = 2;

    public final int spanCount;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spanCount 3 and spacing 4, columns 0, 1 and 2 get left/right offsets of 4/1, 3/2
        // and 2/4, so each inner gap sums to 4.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
