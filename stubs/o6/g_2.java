// Stand-in for the minified tasks SuccessContinuation interface under the method name the
// minifier gave it (p).
package o6;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface g_2 {
    Task p(Object argument) throws InterruptedException, ExecutionException, JSONException;
}
