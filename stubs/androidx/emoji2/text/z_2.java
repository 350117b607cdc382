// Stand-in for emoji2's TypefaceEmojiSpan (androidx.emoji2 is not served): the span that draws
// one emoji.
package androidx.emoji2.text;

public final class z_2 {
    public final y_2 metadata;

    public z_2(y_2 emojiMetadata) {
        metadata = emojiMetadata;
    }
}
