// Stand-in for Mobile Ads' internal executors: a is the background pool, b a single background
// thread.
package x4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {

    public static final ExecutorService a = Executors.newCachedThreadPool(b_2::daemon);
    public static final ExecutorService b = Executors.newSingleThreadExecutor(b_2::daemon);

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "Ads");
        t.setDaemon(true);
        return t;
    }
}
