// Stand-in for Crashlytics' FileStore (firebase-crashlytics, not served): its root (y) and the
// reports (A), priority-reports (B) and native-reports (C) directories.
package m8;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    public final Object y;
    public final Object A;
    public final Object B;
    public final Object C;

    public c_2(File root) {
        y = root;
        // Unlike Crashlytics' FileStore, which creates these directories, this stub only names
        // them, so none need exist on disk.
        A = new File(root, "reports");
        B = new File(root, "priority-reports");
        C = new File(root, "native-reports");
    }

    /** The files of a listing as a list; a failed listing (null) gives an empty list. */
    public static List<File> e(File[] files) {
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }
}
