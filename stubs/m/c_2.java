// Stand-in for androidx DefaultTaskExecutor's private fields (androidx.arch.core): its lock and
// the lazily made main-thread handler.
package m;

import android.os.Handler;

public final class c_2 {
    public final Object a = new Object();
    public volatile Handler c;
}
