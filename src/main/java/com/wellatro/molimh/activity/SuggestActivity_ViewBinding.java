package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

/**
 * Binds the @BindView fields of SuggestActivity by id and clears them again in unbind().
 */
public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.et_suggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'et_suggestion'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_suggestion = null;
    target.tv_commit = null;
  }
}
