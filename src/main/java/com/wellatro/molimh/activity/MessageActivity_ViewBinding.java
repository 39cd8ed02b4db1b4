package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of MessageActivity by id and clears them again in unbind().
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llt_message = Utils.findRequiredViewAsType(source, R.id.llt_message, "field 'llt_message'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llt_message = null;
  }
}
