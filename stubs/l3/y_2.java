// Stand-in for Glide's RecyclableBufferedInputStream with its private fields: the buffer (v) and
// the mark limit (x).
package l3;

public final class y_2 {
    public volatile byte[] v;
    public int x;

    public y_2(int bufferSize) {
        v = new byte[bufferSize];
    }
}
