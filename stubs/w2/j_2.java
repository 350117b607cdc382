// Stand-in for WorkManager's SettableFuture (its constructor is private in work-runtime): a
// future completed once with a value or an exception.
package w2;

public final class j_2 {
    public Object value;
    public Throwable exception;
    public boolean done;

    public synchronized boolean i(Object result) {
        if (done) return false;
        value = result;
        done = true;
        return true;
    }

    public synchronized boolean j(Throwable failure) {
        if (done) return false;
        exception = failure;
        done = true;
        return true;
    }
}
