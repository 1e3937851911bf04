/*
 * Looks up the views of the main screen layout, stores them in MainActivity2's fields, and hooks
 * five row containers to the activity's click handler; unbind() later undoes both. The constructor
 * runs once, top to bottom, and stops with an exception naming the field if a required view is
 * missing or has the wrong type. Construction and unbind() share only the target reference and the
 * five row views, which is why those are what unbind() clears.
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

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can null the activity's view fields. unbind() sets it to null, which is how a
   * second call is detected.
   */
  private MainActivity2 target;

  /**
   * The five row views are kept only so unbind() can detach the click listeners attached here.
   * Each is the same object that is stored in the matching row field of the activity.
   */
  private View llView1;

  private View llView2;

  private View llView3;

  private View llView4;

  private View llView5;

  public MainActivity2_ViewBinding(MainActivity2 target) {
    // The search starts at the window's decor view, so the activity must already have its content
    // view set. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    View view;
    // This lookup is optional: if the layout has no main_fl_content, the field is left null
    // instead of throwing, so the activity must check it before use.
    target.mainFlContent = Utils.findOptionalViewAsType(source, R.id.main_fl_content, "field 'mainFlContent'", FrameLayout.class);
    target.mainIv1 = Utils.findRequiredViewAsType(source, R.id.main_iv_1, "field 'mainIv1'", ImageView.class);
    target.mainTv1 = Utils.findRequiredViewAsType(source, R.id.main_tv_1, "field 'mainTv1'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string only feeds that message. The view is fetched untyped because it serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.main_ll_1, "field 'mainLl1' and method 'onViewClicked'");
    target.mainLl1 = Utils.castView(view, R.id.main_ll_1, "field 'mainLl1'", LinearLayout.class);
    llView1 = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same handler with the tapped view, so the handler has to tell the
        // rows apart by that argument.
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
    // The bottom bar is bound but gets no listener, so unbind() only nulls its field.
    target.mainLlBottom = Utils.findRequiredViewAsType(source, R.id.main_ll_bottom, "field 'mainLlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity2 target = this.target;
    // A second unbind() throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above treats this binding as spent for any later call.
    this.target = null;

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

    // Each listener captures the activity, so leaving it attached would keep the activity
    // reachable through the row view after unbind().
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
