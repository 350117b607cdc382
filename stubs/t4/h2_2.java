// Stand-in for the Mobile Ads internal task that runs initialization (i2_2.c()) on an executor;
// b is the executor path it was created for (1: background pool, 0: single background thread).
package t4;

public final class h2_2 implements Runnable {

    private final i2_2 a;
    private final int b;

    public h2_2(i2_2 initializer, int path) {
        this.a = initializer;
        this.b = path;
    }

    @Override
    public void run() {
        a.c();
    }
}
