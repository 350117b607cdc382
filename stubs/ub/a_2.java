// Stand-in for Crashlytics' DataCollectionArbiter (firebase-crashlytics, not served): the
// source completed when sending is explicitly approved (B).
package ub;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class a_2 {
    public final Object B = new TaskCompletionSource<Void>();
}
