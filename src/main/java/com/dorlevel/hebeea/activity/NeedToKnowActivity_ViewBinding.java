/*
 * Binds NeedToKnowActivity's WebView and "see" text view, and routes debounced taps on that text
 * view to the activity's no-argument onViewClicked. unbind() clears both fields and detaches the
 * listener, and it throws if called twice.
 */
package com.dorlevel.hebeea.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

public class NeedToKnowActivity_ViewBinding implements Unbinder {
  private NeedToKnowActivity target;

  private View tvSeeView;

  public NeedToKnowActivity_ViewBinding(NeedToKnowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeedToKnowActivity_ViewBinding(final NeedToKnowActivity target, View source) {
    this.target = target;

    View view;
    target.needToKnowWeb = Utils.findRequiredViewAsType(source, R.id.need_to_know_web, "field 'needToKnowWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.need_to_know_tv_see, "field 'needToKnowTvSee' and method 'onViewClicked'");
    target.needToKnowTvSee = Utils.castView(view, R.id.need_to_know_tv_see, "field 'needToKnowTvSee'", TextView.class);
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler is called, so the tapped view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NeedToKnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needToKnowWeb = null;
    target.needToKnowTvSee = null;

    // Detaching the listener drops its captured reference to the activity before the view field
    // here is cleared.
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
  }
}
