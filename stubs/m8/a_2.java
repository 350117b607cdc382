// Stand-in for Crashlytics' CrashlyticsReportPersistence (firebase-crashlytics, not served): its
// file store and the deletion of report files.
package m8;

import java.io.File;
import java.util.List;

public final class a_2 {
    public final c_2 b;

    public a_2(c_2 fileStore) {
        b = fileStore;
    }

    public static void a(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
