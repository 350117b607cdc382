// Stand-in for Crashlytics' origin ("clx") analytics-event logger (firebase-crashlytics, not
// served): keeps each event it is given.
package app.camera;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ClxEventLogger implements e8.b_2 {
    public final List<String> events = new ArrayList<>();

    @Override
    public void h(Bundle params, String name) {
        events.add(name + params);
    }
}
