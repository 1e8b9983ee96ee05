// Stand-in for Play services' PendingResult: hands its result to the callback on the caller's
// thread's next turn.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
    }
}
