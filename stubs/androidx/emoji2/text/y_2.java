// Stand-in for emoji2's TypefaceEmojiRasterizer (emoji metadata; androidx.emoji2 is not served):
// its cached state bits.
package androidx.emoji2.text;

public final class y_2 {
    public int c;
}
