// Stand-in for cloud-messaging Rpc's direct executor (not served): runs each task at once.
package m5;

import java.util.concurrent.Executor;

public final class h {
    public static final Executor x = Runnable::run;
}
