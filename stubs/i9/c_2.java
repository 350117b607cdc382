// Stand-in for Crashlytics' breadcrumb analytics-event receiver (firebase-crashlytics, not
// served): keeps each event as a breadcrumb line.
package i9;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements e8.b_2 {
    public final List<String> breadcrumbs = new ArrayList<>();

    @Override
    public void h(Bundle params, String name) {
        breadcrumbs.add("$A$:" + name + params);
    }
}
