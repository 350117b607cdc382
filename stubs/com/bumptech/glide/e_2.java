// Stand-in for the minified Tasks.forResult helper that the minifier put under this name: a task
// already finished with the value.
package com.bumptech.glide;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 {
    public static <T> Task<T> s(T result) {
        return Tasks.forResult(result);
    }
}
