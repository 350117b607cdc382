// Stand-in for Google Play services' ListenerHolder.ListenerKey with its private fields: the
// listener (a) and its type name (b).
package p5;

public final class g_2 {
    public final Object a;
    public final String b;

    public g_2(Object listener, String listenerType) {
        a = listener;
        b = listenerType;
    }
}
