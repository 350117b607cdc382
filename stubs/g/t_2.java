// Stand-in for appcompat's fade-out listener of the action-mode view (a private listener of
// AppCompatDelegateImpl): when the fade ends the view is hidden and its animation dropped.
package g;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.camera.MonitorHelper;

public final class t_2 extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public t_2(int listenerKind, Object listenerOwner) {
        kind = listenerKind;
        owner = listenerOwner;
    }

    @Override
    public void onAnimationEnd(View view) {
        b0_2 host = (b0_2) ((MonitorHelper) owner).secondary;
        if (host.Q != null) {
            host.Q.setVisibility(View.GONE);
        }
        if (host.T != null) {
            host.T.setListener(null);
        }
        host.T = null;
    }
}
