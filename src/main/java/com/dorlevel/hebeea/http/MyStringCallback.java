/*
 * Handles every query reply. It can show a loading dialog for the life of the request, and it
 * toasts a network message on failure. Otherwise it parses the common envelope of the reply and
 * either calls onSuccess or toasts the server message. Subclasses override onSuccess, which gets
 * the raw string, so they parse the data part themselves.
 */
package com.dorlevel.hebeea.http;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorlevel.hebeea.entity.TitleEntity;
import com.dorlevel.hebeea.util.Const;
import com.dorlevel.hebeea.util.ProgressUtil;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.dorlevel.hebeea.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 返回 {"code": "...", "msg": ..., "data": ...}：code为200时交给onSuccess，否则提示msg
 */
public class MyStringCallback extends StringCallback {
    private final Activity activity;
    private final boolean showLoading;

    public MyStringCallback(Activity activity) {
        this(activity, true);
    }

    public MyStringCallback(Activity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onBefore(Request request, int id) {
        // onBefore and onAfter check the same flag, so a dialog shown here is hidden again in
        // onAfter.
        if (showLoading) {
            ProgressUtil.show(activity, "", true);
        }
    }

    @Override
    public void onAfter(int id) {
        if (showLoading) {
            ProgressUtil.hide();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoggerUtil.i("onError", String.valueOf(e));
        ToastUtils.getInstance(activity).showMessage(Const.NET);
    }

    @Override
    public void onResponse(String response, int id) {
        LoggerUtil.i("response", response);
        TitleEntity entity = new Gson().fromJson(response, TitleEntity.class);
        // code is compared as a string: a reply carrying "200" goes to onSuccess, while any other
        // code, or none, shows msg instead.
        if ("200".equals(entity.getCode())) {
            onSuccess(response);
        } else {
            ToastUtils.getInstance(activity).showMessage(entity.getMsg());
        }
    }

    /**
     * Does nothing by default; override it to use a successful reply.
     */
    public void onSuccess(String response) {
    }
}
