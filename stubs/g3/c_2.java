// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (package-private in glide): released
// write locks kept for reuse.
package g3;

import java.util.ArrayDeque;
import java.util.Queue;

public final class c_2 {
    public final Queue<b_2> a = new ArrayDeque<>();

    public c_2(int unused) {
    }
}
