// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper with its package-private
// fields: the wrapped callback, the context and the menu-wrapper cache.
package g9;

import android.content.Context;
import android.view.ActionMode;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;

public final class s_2 {
    public final Object v;
    public final Object w;
    public final SimpleArrayMap<androidx.appcompat.view.ActionMode, SupportActionModeWrapper> x = new SimpleArrayMap<>();
    public final Object y = new SimpleArrayMap<>();

    public s_2(Context context, ActionMode.Callback callback) {
        w = context;
        v = callback;
    }

    /** The framework ActionMode wrapping the support one, made once per support mode. */
    public SupportActionModeWrapper b(androidx.appcompat.view.ActionMode mode) {
        SupportActionModeWrapper wrapper = x.get(mode);
        if (wrapper == null) {
            wrapper = new SupportActionModeWrapper((Context) w, mode);
            x.put(mode, wrapper);
        }
        return wrapper;
    }
}
