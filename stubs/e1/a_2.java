// Stand-in for emoji2-views-helper's EmojiEditableFactory (androidx.emoji2 is not served): the
// shared instance (b) made under the lock (a), and the platform watcher class (c) it keeps.
package e1;

import android.text.Editable;

public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
