// Stand-in for the minified string-building helper (a Kotlin-style intrinsic): a StringBuilder
// that starts with the given text.
package u;

public final class e_2 {
    public static StringBuilder b(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
