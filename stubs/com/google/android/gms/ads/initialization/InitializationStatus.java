// Stand-in for Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus: the
// names of the mediation adapters that initialization reported.
package com.google.android.gms.ads.initialization;

import java.util.List;

public final class InitializationStatus {

    public final List<String> adapters;

    public InitializationStatus(List<String> adapters) {
        this.adapters = adapters;
    }
}
