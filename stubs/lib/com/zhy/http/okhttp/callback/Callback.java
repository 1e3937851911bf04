// Stand-in for okhttputils' Callback (see OkHttpUtils).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /** main thread, before the request goes out */
    public void onBefore(Request request, int id) {
    }

    /** main thread, after onResponse or onError */
    public void onAfter(int id) {
    }

    /** main thread */
    public void inProgress(float progress, long total, int id) {
    }

    /** background thread */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
