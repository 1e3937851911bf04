/*
 * Fills XieYiActivity's WebView and title fields from the view tree and clears them on unbind,
 * which throws if called a second time.
 */
package com.dorlevel.hebeea.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  public XieYiActivity_ViewBinding(XieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is missing or the view is
    // not a WebView.
    target.xieYiWeb = Utils.findRequiredViewAsType(source, R.id.xie_yi_web, "field 'xieYiWeb'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.xieyi_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xieYiWeb = null;
    target.tvTitle = null;
  }
}
