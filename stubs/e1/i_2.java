// Stand-in for emoji2-views-helper's EmojiTextWatcher (androidx.emoji2 is not served): the
// watcher installed on an EditText. Without emoji2's EmojiCompat there is nothing to replace, so
// the text is left as typed.
package e1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class i_2 implements TextWatcher {
    public final EditText editText;

    public i_2(EditText view) {
        editText = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
