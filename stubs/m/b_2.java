// Stand-in for androidx ArchTaskExecutor with its private delegate field (androidx.arch.core).
package m;

public final class b_2 {
    public static volatile b_2 instance;
    public final c_2 a = new c_2();

    public static b_2 p() {
        if (instance == null) {
            synchronized (b_2.class) {
                if (instance == null) {
                    instance = new b_2();
                }
            }
        }
        return instance;
    }
}
