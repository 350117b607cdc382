// Stand-in for the package-private fields of appcompat's AppCompatDelegateImpl that
// MonitorHelper's action-mode role reads and writes: the window (G), the action-mode popup (R)
// and its show runnable (S), the action-mode view (Q), its fade animation (T), the current
// action mode (P) and the sub-decor (W).
package g;

import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class b0_2 {
    public Window G;
    public PopupWindow R;
    public Runnable S;
    public ViewGroup Q;
    public ViewPropertyAnimatorCompat T;
    public ActionMode P;
    public ViewGroup W;

    /** Updates what depends on an action mode being shown; this stand-in keeps no such state. */
    public void J() {
    }
}
