package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of MessageDetailActivity by id and clears them again in unbind().
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refreshLayout = null;
    target.tv_no = null;
  }
}
