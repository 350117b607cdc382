// Stand-in for a Google Play services internal checks class (minified q5.a0_2).
package q5;

public final class a0_2 {

    // Checks a state: throws IllegalStateException with the message when it does not hold.
    public static void j(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    // Checks a reference (Preconditions.checkNotNull): throws NullPointerException when null.
    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
