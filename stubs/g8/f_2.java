// Stand-in for Crashlytics' CommonUtils.closeOrLog (firebase-crashlytics, not served).
package g8;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a non-null closeable, logging any IOException.
 */
public final class f_2 {
    public static void b(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
