// Stand-in for Google Play services' ListenerHolder (the minifier put it under this name; its
// fields are private in play-services-basement): the listener and its key.
package androidx.emoji2.text;

public final class e_2 {
    public volatile Object a;
    public volatile Object b;

    public e_2(Object listener, Object key) {
        a = listener;
        b = key;
    }
}
