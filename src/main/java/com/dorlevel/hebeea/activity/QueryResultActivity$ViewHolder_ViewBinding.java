/*
 * Binds the six TextView fields of QueryResultActivity.ViewHolder to views looked up by id under a
 * given root view, and clears them again in unbind. The constructor does all six lookups at once.
 * unbind may run only once, because it nulls the stored target before nulling each field.
 */
package com.dorlevel.hebeea.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

public class QueryResultActivity$ViewHolder_ViewBinding implements Unbinder {
  private QueryResultActivity.ViewHolder target;

  public QueryResultActivity$ViewHolder_ViewBinding(QueryResultActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent under source or the view is not a
    // TextView, so binding fails outright if any of the six views is missing.
    target.bmddm = Utils.findRequiredViewAsType(source, R.id.bmddm, "field 'bmddm'", TextView.class);
    target.bmdmc = Utils.findRequiredViewAsType(source, R.id.bmdmc, "field 'bmdmc'", TextView.class);
    target.kdmc = Utils.findRequiredViewAsType(source, R.id.kdmc, "field 'kdmc'", TextView.class);
    target.kddz = Utils.findRequiredViewAsType(source, R.id.kddz, "field 'kddz'", TextView.class);
    target.kch = Utils.findRequiredViewAsType(source, R.id.kch, "field 'kch'", TextView.class);
    target.zwh = Utils.findRequiredViewAsType(source, R.id.zwh, "field 'zwh'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryResultActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmddm = null;
    target.bmdmc = null;
    target.kdmc = null;
    target.kddz = null;
    target.kch = null;
    target.zwh = null;
  }
}
