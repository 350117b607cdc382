// Stand-in for Glide's Downsampler.DecodeCallbacks under its minified name: bounds obtained
// (e) and decode complete (c).
package l3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface o_2 {
    void e();

    void c(Bitmap result, BitmapPool pool);
}
