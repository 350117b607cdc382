// Stand-in for Crashlytics' settings fetch (firebase-crashlytics, not served): it would ask the
// settings server; this build reaches no network, so it fetches nothing (null).
package g8;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public o_2(int callableKind, Object callableOwner) {
        kind = callableKind;
        owner = callableOwner;
    }

    @Override
    public Object call() {
        return null;
    }
}
