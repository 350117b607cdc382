// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (internal to androidx.emoji2, which is
// not served): the result so far and the handler of one emoji found in the text.
package androidx.emoji2.text;

public interface q_2 {
    Object a();

    boolean b(CharSequence sequence, int start, int end, y_2 span);
}
