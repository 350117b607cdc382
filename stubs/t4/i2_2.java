// Stand-in for Mobile Ads' internal initialization singleton (the manager behind
// MobileAds.initialize): a and e are its locks, b the queued listeners, c "initializing",
// d "initialized", f the settings manager; c() runs the initialization and tells the listeners.
package t4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.wp;

import java.util.ArrayList;
import java.util.List;

public final class i2_2 {

    private static i2_2 instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Manager f;

    public static synchronized i2_2 d() {
        if (instance == null) instance = new i2_2();
        return instance;
    }

    public static InitializationStatus a(List<String> adapters) {
        return new InitializationStatus(adapters);
    }

    // Creates the settings manager for this process.
    public void b(Context context) {
        if (f == null) f = new Manager();
    }

    // Initializes the (no) mediation adapters; the manager's listener then completes initialization.
    public void c() {
        try {
            f.initialize();
        } catch (RemoteException e) {
            x4.i_2.i("MobileAdsSettingManager initialization failed", e);
        }
    }

    // Told by rd0 when the adapters have initialized.
    public void onAdaptersInitialized(List<String> adapters) {
        synchronized (a) {
            c = false;
            d = true;
            for (OnInitializationCompleteListener listener : b) {
                listener.onInitializationComplete(a(adapters));
            }
            b.clear();
        }
    }

    // The settings manager (the SDK's IMobileAdsSettingManager): holds the initialization listener
    // (K1) and the adapter creator (H1); m() gives the adapters' statuses.
    public static final class Manager {
        private final List<String> adapters = new ArrayList<>();
        private rd0 listener;
        private wp adapterCreator;

        public List<String> m() throws RemoteException {
            return adapters;
        }

        public void K1(rd0 listener) throws RemoteException {
            this.listener = listener;
        }

        public void H1(wp adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        void initialize() throws RemoteException {
            if (listener != null) listener.a(m());
        }
    }
}
