// Stand-in for okhttputils' RequestCall (see OkHttpUtils): runs the request on okhttp3's
// dispatcher and reports to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * A null callback throws here, where the library substitutes a default; each callback also
     * gets id 0, not the builder's id.
     */
    public <T> void execute(final Callback<T> callback) {
        callback.onBefore(request, 0);
        OkHttpUtils.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + body.code());
                    }
                    T result = callback.parseNetworkResponse(body, 0);
                    OkHttpUtils.runOnMain(() -> {
                        callback.onResponse(result, 0);
                        callback.onAfter(0);
                    });
                } catch (Exception e) {
                    fail(callback, call, e);
                }
            }
        });
    }

    private static <T> void fail(Callback<T> callback, Call call, Exception e) {
        OkHttpUtils.runOnMain(() -> {
            callback.onError(call, e, 0);
            callback.onAfter(0);
        });
    }
}
