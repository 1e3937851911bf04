/*
 * Base activity that wraps each subclass screen in a shared frame: onCreate sets the activity_base
 * layout, which holds a title bar and a content FrameLayout, registers the activity with
 * ScreenManagerUtils, and creates a Gson and a CommonOkhttp for subclasses to use. Subclasses then
 * call setBaseContentView to put their own layout into the frame, and use the title helpers, which
 * make the back button or title visible when they are touched. Leaving the screen by the title
 * back button, the hardware back key or finishActivity goes through
 * ScreenManagerUtils.removeActivity, and the first two also set RESULT_OK.
 */
package com.dorlevel.hebeea.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.http.CommonOkhttp;
import com.dorlevel.hebeea.utils.ScreenManagerUtils;
import com.dorlevel.hebeea.utils.StatusBarUtil;
import com.dorlevel.hebeea.utils.ToastUtils;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ImageButton title_ibtn_back;
    private TextView title_tv_title;
    private FrameLayout base_fl_content;
    public Gson gson;
    public CommonOkhttp commonOkhttp;
    private RelativeLayout rlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDarkStatusWhite(this, true);
        // Must run before initBaseView, because the findViewById calls there look up views inside
        // this layout.
        setContentView(R.layout.activity_base);
        ScreenManagerUtils.getInstance().addActivity(this);
        initBaseView();
        gson = new Gson();
        commonOkhttp = new CommonOkhttp();
    }

    /**
     * 初始化View对象
     */
    private void initBaseView() {
        title_ibtn_back = findViewById(R.id.title_ibtn_back);
        title_tv_title = findViewById(R.id.title_tv_title);
        base_fl_content = findViewById(R.id.base_fl_content);
        rlTitle = findViewById(R.id.layout_title_rl);
    }

    /**
     * 将布局填充到内容区域
     *
     * @param layoutResId 资源id
     */
    public void setBaseContentView(int layoutResId) {
        // Inflated with a null parent, so no layout params come from the XML; the MATCH_PARENT
        // params set below make the child fill the content frame. A second call adds a second
        // layout on top of the first inside the frame.
        View view = LayoutInflater.from(this).inflate(layoutResId, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base_fl_content.addView(view);
    }

    /**
     * 获取ImageButton
     *
     * @return ImageButton
     */
    public ImageButton getIvBack() {
        // Asking for the button is taken as wanting it shown, so this getter also makes it
        // visible.
        title_ibtn_back.setVisibility(View.VISIBLE);
        return title_ibtn_back;
    }

    /**
     * 获取Title布局
     */
    public RelativeLayout getRlTitle() {
        return rlTitle;
    }

    /**
     * 点击返回关闭Activity
     */
    public void setIvBack() {
        this.title_ibtn_back.setVisibility(View.VISIBLE);
        // The listener does not call finish itself; closing is left to
        // ScreenManagerUtils.removeActivity.
        this.title_ibtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                ScreenManagerUtils.getInstance().removeActivity(BaseActivity.this);
            }
        });
    }

    /**
     * 获取TextView
     *
     * @return TextView
     */
    public TextView getTvTitle() {
        // Like getIvBack, fetching the title view also makes it visible.
        title_tv_title.setVisibility(View.VISIBLE);
        return title_tv_title;
    }


    /**
     * 设置Activity的Title
     *
     * @param message 设置TextView的文字内容
     */
    public void setTvTitle(String message) {
        this.title_tv_title.setVisibility(View.VISIBLE);
        // A null message shows as an empty title rather than being passed to setText.
        this.title_tv_title.setText(message == null ? "" : message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here. Returning true skips the default
        // back handling, so the screen closes through removeActivity with RESULT_OK instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            ScreenManagerUtils.getInstance().removeActivity(BaseActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示短时间的toast
     *
     * @param message 要显示的message
     */
    public void showMessage(String message) {
        ToastUtils.getInstance(this).showMessage(message);
    }

    /**
     * 跳转页面
     *
     * @param cls 要跳转的Activity类
     */
    public void goToActivity(Class cls) {
        Intent intent = new Intent(BaseActivity.this, cls);
        startActivity(intent);
    }

    /**
     * 结束Activity
     */
    public void finishActivity() {
        ScreenManagerUtils.getInstance().removeActivity(BaseActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the toast through ToastUtils when this activity is destroyed.
        ToastUtils.getInstance(this).toastCancel();
    }
}
