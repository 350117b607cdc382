package telrelia.intrudersfinder.data.entities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ItemView extends AppCompatImageView {
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Height is forced equal to measured width, so the image is always square.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
