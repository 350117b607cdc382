// Stand-in for the Firebase sessions object (not served) built from its two parts.
package k9;

public final class t0_2 {
    public final g1_2 first;
    public final h1_2 second;

    public t0_2(g1_2 firstPart, h1_2 secondPart) {
        first = firstPart;
        second = secondPart;
    }
}
