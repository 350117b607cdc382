package telrelia.intrudersfinder.ui.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The photo viewer's pager, inflated from activity_showphoto. */
public class CustomViewPager extends ViewPager {

    /**
     * This is the only constructor, so the pager can only be created by layout inflation.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
