// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (package-private in glide): the lock and
// the number of threads interested in it.
package g3;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
