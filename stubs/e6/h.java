// Stand-in for play-services-location's location client (internal): the features the connected
// service offers (g), the registered listeners by key (V) and the service proxy (t).
package e6;

import com.google.android.gms.common.Feature;

import java.util.HashMap;
import java.util.Map;

public final class h {
    public final Map<Object, Object> V = new HashMap<>();
    public Feature[] features;
    public x_2 service;

    public Feature[] g() {
        return features;
    }

    public x_2 t() {
        return service;
    }
}
