/*
 * Stand-in for okhttputils 2.x (com.zhy.http.okhttp), which no registry here serves:
 * written for this app from how its code calls it. It runs on the real okhttp3.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * parseNetworkResponse runs on okhttp's thread for a 2xx response; onResponse (with its result)
 * or onError then run on the main thread. id is the request's id (0 unless set).
 */
public abstract class Callback<T> {

    /** Download progress (0..1), on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
