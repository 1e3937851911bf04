/*
 * Binds fifteen views of the query result layout into fields of a QueryResultActivity and nulls
 * them on unbind. Each view is looked up in the given source, or in the window's decor view when
 * only the activity is passed, so the activity's content view must already be set. The binding
 * holds the activity until unbind, which drops that reference before clearing the fields and
 * rejects a repeat call.
 */
package com.dorlevel.hebeea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.view.NestingListView;

public class QueryResultActivity_ViewBinding implements Unbinder {
  private QueryResultActivity target;

  public QueryResultActivity_ViewBinding(QueryResultActivity target) {
    // Delegates with the decor view as the search root, which contains whatever setContentView
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  public QueryResultActivity_ViewBinding(QueryResultActivity target, View source) {
    this.target = target;

    target.queryResultTvTitle = Utils.findRequiredViewAsType(source, R.id.query_result_tv_title, "field 'queryResultTvTitle'", TextView.class);
    target.queryResultTv1 = Utils.findRequiredViewAsType(source, R.id.query_result_tv_1, "field 'queryResultTv1'", TextView.class);
    // Both list fields are typed NestingListView, so the views under these ids must be that class
    // or a subclass, or the lookup throws.
    target.queryResultLl1 = Utils.findRequiredViewAsType(source, R.id.query_result_ll_1, "field 'queryResultLl1'", NestingListView.class);
    target.queryResultTv2 = Utils.findRequiredViewAsType(source, R.id.query_result_tv_2, "field 'queryResultTv2'", TextView.class);
    target.queryResultLl2 = Utils.findRequiredViewAsType(source, R.id.query_result_ll_2, "field 'queryResultLl2'", NestingListView.class);
    target.queryResultTvTip = Utils.findRequiredViewAsType(source, R.id.query_result_tv_tip, "field 'queryResultTvTip'", TextView.class);
    target.queryResultTvTipTv = Utils.findRequiredViewAsType(source, R.id.query_result_tv_tip_tv, "field 'queryResultTvTipTv'", TextView.class);
    target.queryResultTvNo = Utils.findRequiredViewAsType(source, R.id.query_result_tv_no, "field 'queryResultTvNo'", TextView.class);
    target.queryResultLlHao = Utils.findRequiredViewAsType(source, R.id.query_result_ll_hao, "field 'queryResultLlHao'", LinearLayout.class);
    target.queryResultTvMw = Utils.findRequiredViewAsType(source, R.id.query_result_tv_mw, "field 'queryResultTvMw'", TextView.class);
    target.queryResultRlMw = Utils.findRequiredViewAsType(source, R.id.query_result_rl_mw, "field 'queryResultRlMw'", RelativeLayout.class);
    target.queryResultLl = Utils.findRequiredViewAsType(source, R.id.query_result_ll, "field 'queryResultLl'", LinearLayout.class);
    target.queryResultTvWgms = Utils.findRequiredViewAsType(source, R.id.query_result_tv_wgms, "field 'queryResultTvWgms'", TextView.class);
    // These two field names break the queryResult naming pattern while their ids keep it. Renaming
    // a field means editing both its assignment here and its clear in unbind.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.query_result_tv_share, "field 'tvShare'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.query_result_iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueryResultActivity target = this.target;
    // Guards against a second unbind, since the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference first means that, once the clears below finish, nothing
    // links this object back to the activity.
    this.target = null;

    target.queryResultTvTitle = null;
    target.queryResultTv1 = null;
    target.queryResultLl1 = null;
    target.queryResultTv2 = null;
    target.queryResultLl2 = null;
    target.queryResultTvTip = null;
    target.queryResultTvTipTv = null;
    target.queryResultTvNo = null;
    target.queryResultLlHao = null;
    target.queryResultTvMw = null;
    target.queryResultRlMw = null;
    target.queryResultLl = null;
    target.queryResultTvWgms = null;
    target.tvShare = null;
    target.iv = null;
  }
}
