/*
 * Sends a form POST through OkHttpUtils with the given parameters and the given tag, and hands the
 * reply to a MyStringCallback.
 */
package com.dorlevel.hebeea.http;

import android.app.Activity;

import com.dorlevel.hebeea.entity.local.ParamsEntity;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

/**
 * 查询请求
 */
public class CommonOkhttp {

    /**
     * 以表单提交参数
     */
    public void executeQuery(Activity activity, String tag, String url, List<ParamsEntity> params, MyStringCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(tag);
        LoggerUtil.i("==网址", url);
        // Fields are added in list order; params must not be null, and an empty list sends a POST
        // with no fields.
        for (ParamsEntity param : params) {
            builder.addParams(param.getKey(), param.getValue());
        }
        builder.build().execute(callback);
    }
}
