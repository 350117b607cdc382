// Stand-in for emoji2's UnprecomputeTextOnModificationSpannable (androidx.emoji2 is not served):
// a spannable that sets spans on the text it wraps.
package androidx.emoji2.text;

import android.text.Spannable;

public final class a0_2 {
    public final Spannable text;

    public a0_2(Spannable source) {
        text = source;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        // Real class first replaces precomputed text; this stub sets spans directly.
        text.setSpan(span, start, end, flags);
    }
}
