/*
 * Looks up the four HomeFragment views by id when constructed and stores them in the fragment's
 * fields, then clears those fields and its own target on unbind. Each lookup fails with an
 * exception naming the field if the view is missing or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.dorlevel.hebeea.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.home_web, "field 'web'", WebView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.llNoService = Utils.findRequiredViewAsType(source, R.id.home_ll_no_service, "field 'llNoService'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.home_tv_reload, "field 'tvReload'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.web = null;
    target.pg1 = null;
    target.llNoService = null;
    target.tvReload = null;
  }
}
