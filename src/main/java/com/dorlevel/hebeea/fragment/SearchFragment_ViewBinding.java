/*
 * Binds SearchFragment's list and two title bar views from the given root view in the constructor,
 * and clears them again in unbind.
 */
package com.dorlevel.hebeea.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlevel.hebeea.R;

/**
 * Binds the list and the two title-bar views of SearchFragment by id; every lookup is required.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'lv'", ListView.class);
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.title_ibtn_back, "field 'ibtnBack'", ImageButton.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'tvAbout'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.lv = null;
    target.ibtnBack = null;
    target.tvAbout = null;
  }
}
