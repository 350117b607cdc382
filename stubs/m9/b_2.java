// Stand-in for the minified Firebase components Provider interface.
package m9;

public interface b_2 {
    Object get();
}
