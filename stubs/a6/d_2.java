// Stand-in for LiveData's mPostValueRunnable (a private member of androidx LiveData): moves the
// pending value to the current value.
package a6;

import androidx.lifecycle.x_2;

public final class d_2 implements Runnable {
    public final x_2 data;

    public d_2(x_2 liveData) {
        data = liveData;
    }

    @Override
    public void run() {
        synchronized (data.a) {
            // Unlike LiveData, no setValue follows, so observers hear nothing.
            data.value = data.f;
            data.f = x_2.k;
        }
    }
}
