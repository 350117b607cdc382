// Stand-in for Google Play services' RemoteCall interface under its minified name: runs a call
// on a client and completes the given task source.
package p5;

public interface j_2 {
    void accept(Object client, Object completion);
}
