// Stand-in for Firebase Analytics' dynamite measurement service (not served): holds the runtime.
package com.google.android.gms.measurement.internal;

import app.measurement.internal.AppMeasurementRuntime;

public class AppMeasurementDynamiteService {
    public AppMeasurementRuntime v;
}
