/*
 * Base fragment that creates a Gson and a CommonOkhttp in onCreate for subclasses, and shows
 * toasts through ToastUtils using the host activity.
 */
package com.dorlevel.hebeea.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dorlevel.hebeea.http.CommonOkhttp;
import com.dorlevel.hebeea.utils.ToastUtils;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {
    public Gson gson;
    public CommonOkhttp commonOkhttp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        commonOkhttp = new CommonOkhttp();
    }

    /**
     * 显示短时间的toast
     *
     * @param message 要显示的message
     */
    public void showMessage(String message) {
        // getActivity() is null before the fragment is attached and after it is detached, so call
        // this only while it is attached.
        ToastUtils.getInstance(getActivity()).showMessage(message);
    }
}
