/*
 * Wires five views of the query layout into QueryActivity's fields and clears them again. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.dorlevel.hebeea.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  public QueryActivity_ViewBinding(QueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryActivity_ViewBinding(QueryActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception naming the quoted field, so a
    // layout mismatch shows up at bind time rather than later.
    target.queryTvTitle = Utils.findRequiredViewAsType(source, R.id.query_tv_title, "field 'queryTvTitle'", TextView.class);
    target.queryTvSubTitle = Utils.findRequiredViewAsType(source, R.id.query_tv_subtitle, "field 'queryTvSubTitle'", TextView.class);
    target.queryLlContain = Utils.findRequiredViewAsType(source, R.id.query_ll_contain, "field 'queryLlContain'", LinearLayout.class);
    target.queryBtnQuery = Utils.findRequiredViewAsType(source, R.id.query_btn_query, "field 'queryBtnQuery'", Button.class);
    target.queryTvTip = Utils.findRequiredViewAsType(source, R.id.query_tv_tip, "field 'queryTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryTvTitle = null;
    target.queryTvSubTitle = null;
    target.queryLlContain = null;
    target.queryBtnQuery = null;
    target.queryTvTip = null;
  }
}
