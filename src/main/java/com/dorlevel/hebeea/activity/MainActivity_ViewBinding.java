/*
 * Fills MainActivity's view fields from its layout and routes taps on five row containers to
 * MainActivity.onViewClicked; unbind() reverses both steps. All binding happens in the
 * two-argument constructor, in layout order. The first missing or mistyped required view aborts it
 * with an exception that names the field. The row views are also kept here so their listeners can
 * be removed later, and after that the binding refuses a second unbind().
 */
package com.dorlevel.hebeea.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). A null value means the bindings were already
     * cleared.
     */
    private MainActivity target;

    /**
     * These hold the same views as the activity's row fields, kept here because unbind() nulls
     * those fields before it removes the listeners.
     */
    private View llView1;

    private View llView2;

    private View llView3;

    private View llView4;

    private View llView5;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the decor view as the search root, so call this only after the activity has
        // inflated its layout. Also, getWindow() must already be available.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        // If main_fl_content is absent, this returns null instead of throwing, so a layout without
        // the container still binds.
        target.mainFlContent = Utils.findOptionalViewAsType(source, R.id.main_fl_content, "field 'mainFlContent'", FrameLayout.class);
        target.mainIv1 = Utils.findRequiredViewAsType(source, R.id.main_iv_1, "field 'mainIv1'", ImageView.class);
        target.mainTv1 = Utils.findRequiredViewAsType(source, R.id.main_tv_1, "field 'mainTv1'", TextView.class);
        // The message covers both the field and the handler because this one view supplies both.
        // If the id is missing, IllegalStateException is thrown here.
        view = Utils.findRequiredView(source, R.id.main_ll_1, "field 'mainLl1' and method 'onViewClicked'");
        // castView throws if the view under main_ll_1 is not a LinearLayout, so changing that
        // element's type in the layout means changing the field type too.
        target.mainLl1 = Utils.castView(view, R.id.main_ll_1, "field 'mainLl1'", LinearLayout.class);
        llView1 = view;
        // The debounced listener ignores a tap that follows another before the main thread
        // re-enables clicks, so a double tap does not trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the row that was tapped, so one handler serves all five rows.
                target.onViewClicked(p0);
            }
        });
        target.mainIv2 = Utils.findRequiredViewAsType(source, R.id.main_iv_2, "field 'mainIv2'", ImageView.class);
        target.mainTv2 = Utils.findRequiredViewAsType(source, R.id.main_tv_2, "field 'mainTv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_ll_2, "field 'mainLl2' and method 'onViewClicked'");
        target.mainLl2 = Utils.castView(view, R.id.main_ll_2, "field 'mainLl2'", LinearLayout.class);
        llView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainIv3 = Utils.findRequiredViewAsType(source, R.id.main_iv_3, "field 'mainIv3'", ImageView.class);
        target.mainTv3 = Utils.findRequiredViewAsType(source, R.id.main_tv_3, "field 'mainTv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_ll_3, "field 'mainLl3' and method 'onViewClicked'");
        target.mainLl3 = Utils.castView(view, R.id.main_ll_3, "field 'mainLl3'", LinearLayout.class);
        llView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainIv4 = Utils.findRequiredViewAsType(source, R.id.main_iv_4, "field 'mainIv4'", ImageView.class);
        target.mainTv4 = Utils.findRequiredViewAsType(source, R.id.main_tv_4, "field 'mainTv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_ll_4, "field 'mainLl4' and method 'onViewClicked'");
        target.mainLl4 = Utils.castView(view, R.id.main_ll_4, "field 'mainLl4'", LinearLayout.class);
        llView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainIv5 = Utils.findRequiredViewAsType(source, R.id.main_iv_5, "field 'mainIv5'", ImageView.class);
        target.mainTv5 = Utils.findRequiredViewAsType(source, R.id.main_tv_5, "field 'mainTv5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_ll_5, "field 'mainLl5' and method 'onViewClicked'");
        target.mainLl5 = Utils.castView(view, R.id.main_ll_5, "field 'mainLl5'", LinearLayout.class);
        llView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; the bottom bar is bound for the activity's use only and has no click
        // wiring.
        target.mainLlBottom = Utils.findRequiredViewAsType(source, R.id.main_ll_bottom, "field 'mainLlBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // unbind() must run at most once; the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even though the activity outlives this
        // call.
        target.mainFlContent = null;
        target.mainIv1 = null;
        target.mainTv1 = null;
        target.mainLl1 = null;
        target.mainIv2 = null;
        target.mainTv2 = null;
        target.mainLl2 = null;
        target.mainIv3 = null;
        target.mainTv3 = null;
        target.mainLl3 = null;
        target.mainIv4 = null;
        target.mainTv4 = null;
        target.mainLl4 = null;
        target.mainIv5 = null;
        target.mainTv5 = null;
        target.mainLl5 = null;
        target.mainLlBottom = null;

        // The order matters: llView fields are read before being cleared. Removing each listener
        // breaks the link from the row view back to the activity that the listener captured.
        llView1.setOnClickListener(null);
        llView1 = null;
        llView2.setOnClickListener(null);
        llView2 = null;
        llView3.setOnClickListener(null);
        llView3 = null;
        llView4.setOnClickListener(null);
        llView4 = null;
        llView5.setOnClickListener(null);
        llView5 = null;
    }
}
