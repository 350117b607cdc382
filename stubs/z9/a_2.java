// Stand-in for the minified javax.inject Provider interface used by Firebase components.
package z9;

public interface a_2 {
    Object get();
}
