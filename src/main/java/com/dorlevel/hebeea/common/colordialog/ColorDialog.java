/*
 * A dialog with a colored top band, a title, body text and two text buttons, all found in the
 * dialog_color layout in the constructor. Setters return the dialog so calls can be chained,
 * except setTitle, which overrides the Dialog method and returns nothing. Button listeners receive
 * the dialog and must dismiss it themselves if needed.
 */
package com.dorlevel.hebeea.common.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlevel.hebeea.R;

/**
 * 带色块标题、内容和两个按钮的对话框
 */
public class ColorDialog extends Dialog {
    private final View llTop;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvPositive;
    private final TextView tvNegative;

    public ColorDialog(Context context) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_color);
        llTop = findViewById(R.id.color_ll_top);
        tvTitle = findViewById(R.id.color_tv_title);
        tvContent = findViewById(R.id.color_tv_content);
        tvPositive = findViewById(R.id.color_tv_positive);
        tvNegative = findViewById(R.id.color_tv_negative);
    }

    /**
     * 标题栏的颜色
     */
    public ColorDialog setColor(int color) {
        llTop.setBackgroundColor(color);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the layout's own title view, since the window title bar was removed in the
        // constructor.
        tvTitle.setText(title);
    }

    public ColorDialog setContentText(CharSequence text) {
        tvContent.setText(text);
        return this;
    }

    /**
     * @param colorRes 颜色资源
     */
    public ColorDialog setContentTextColor(int colorRes) {
        // Takes a color resource id, not a color value; it is resolved against the dialog's
        // context.
        tvContent.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        tvPositive.setText(text);
        // The click handler only forwards to the listener and leaves the dialog open.
        tvPositive.setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        tvNegative.setText(text);
        tvNegative.setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
