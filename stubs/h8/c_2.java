// Stand-in for Crashlytics' settings fetch holder (firebase-crashlytics, not served): its
// background worker (c) and that worker's executor service (v).
package h8;

import java.util.concurrent.ExecutorService;

public final class c_2 {
    public Worker c;

    public static final class Worker {
        public ExecutorService v;
    }
}
