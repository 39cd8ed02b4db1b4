package com.wellatro.molimh.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of FragmentCategory by id and clears them again in unbind().
 */
public class FragmentCategory_ViewBinding implements Unbinder {
  private FragmentCategory target;

  public FragmentCategory_ViewBinding(FragmentCategory target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentCategory target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_no = null;
  }
}
