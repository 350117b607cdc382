// Stand-in for the minified Firebase components InstanceFactory: a provider of one instance.
package m9;

public final class c_2 implements b_2 {
    public final Object instance;

    public c_2(Object value) {
        instance = value;
    }

    @Override
    public Object get() {
        return instance;
    }
}
