// Stand-in for Crashlytics' app-exception marker filter (firebase-crashlytics, not served):
// accepts the ".ae" marker files.
package g8;

import java.io.File;
import java.io.FilenameFilter;

public final class g_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
