/*
 * Binds the three row views of QueryActivity.ViewHolder from an inflated item view by resource id,
 * and sets them back to null on unbind; ButterKnife.bind(holder, view) finds this class by its
 * name.
 */
package com.dorlevel.hebeea.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

public class QueryActivity$ViewHolder_ViewBinding implements Unbinder {
  private QueryActivity.ViewHolder target;

  public QueryActivity$ViewHolder_ViewBinding(QueryActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or holds another view type; the quoted
    // string only names the field in that error.
    target.itemQueryTv = Utils.findRequiredViewAsType(source, R.id.item_query_tv, "field 'itemQueryTv'", TextView.class);
    target.itemQueryEdt = Utils.findRequiredViewAsType(source, R.id.item_query_edt, "field 'itemQueryEdt'", EditText.class);
    target.itemQueryIv = Utils.findRequiredViewAsType(source, R.id.item_query_iv, "field 'itemQueryIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueryActivity.ViewHolder target = this.target;
    // A second unbind is refused with an exception instead of being silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQueryTv = null;
    target.itemQueryEdt = null;
    target.itemQueryIv = null;
  }
}
