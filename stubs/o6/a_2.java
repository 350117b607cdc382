// Stand-in for the minified tasks Continuation interface under the method name the minifier gave
// it (d).
package o6;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Object d(Task task);
}
