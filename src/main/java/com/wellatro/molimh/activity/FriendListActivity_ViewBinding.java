/*
 * Looks up the views of a FriendListActivity by resource id and stores them in that activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, so it has to run after the activity's content view is set. This
 * object keeps the activity reference only from construction until unbind, and unbind may be
 * called just once.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;

public class FriendListActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the bound fields. Unbind sets it to null, which is also how a
   * second unbind call is detected.
   */
  private FriendListActivity target;

  /**
   * Searches the whole window, including any content set with setContentView, by passing the decor
   * view to the two-argument constructor.
   */
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of a class other than the one named, makes
   * the lookup throw, and the quoted field name goes into the error message. Assignments run in
   * this order, so a failure part way through leaves the earlier fields already set.
   */
  public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rlt_1 = Utils.findRequiredViewAsType(source, R.id.rlt_1, "field 'rlt_1'", RelativeLayout.class);
    target.rlt_2 = Utils.findRequiredViewAsType(source, R.id.rlt_2, "field 'rlt_2'", RelativeLayout.class);
    target.rlt_3 = Utils.findRequiredViewAsType(source, R.id.rlt_3, "field 'rlt_3'", RelativeLayout.class);
    target.listview_1 = Utils.findRequiredViewAsType(source, R.id.listview_1, "field 'listview_1'", ListView.class);
    target.listview_2 = Utils.findRequiredViewAsType(source, R.id.listview_2, "field 'listview_2'", ListView.class);
    target.listview_3 = Utils.findRequiredViewAsType(source, R.id.listview_3, "field 'listview_3'", ListView.class);
    target.llt_boss = Utils.findRequiredViewAsType(source, R.id.llt_boss, "field 'llt_boss'", LinearLayout.class);
    target.tv_boss_info = Utils.findRequiredViewAsType(source, R.id.tv_boss_info, "field 'tv_boss_info'", TextView.class);
    target.iv_boss_img = Utils.findRequiredViewAsType(source, R.id.iv_boss_img, "field 'iv_boss_img'", ImageView.class);
    target.tv_boss_name = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tv_boss_name'", TextView.class);
    target.tv_boss_id = Utils.findRequiredViewAsType(source, R.id.tv_boss_id, "field 'tv_boss_id'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_friend_1 = Utils.findRequiredViewAsType(source, R.id.tv_friend_1, "field 'tv_friend_1'", TextView.class);
    target.tv_friend_2 = Utils.findRequiredViewAsType(source, R.id.tv_friend_2, "field 'tv_friend_2'", TextView.class);
    target.tv_friend_3 = Utils.findRequiredViewAsType(source, R.id.tv_friend_3, "field 'tv_friend_3'", TextView.class);
    target.tv_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_no_1, "field 'tv_no_1'", TextView.class);
    target.tv_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_no_2, "field 'tv_no_2'", TextView.class);
    target.tv_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_no_3, "field 'tv_no_3'", TextView.class);
    // These three are stored as plain View, so they get only the presence check and no type check.
    target.view_friend_1 = Utils.findRequiredView(source, R.id.view_friend_1, "field 'view_friend_1'");
    target.view_friend_2 = Utils.findRequiredView(source, R.id.view_friend_2, "field 'view_friend_2'");
    target.view_friend_3 = Utils.findRequiredView(source, R.id.view_friend_3, "field 'view_friend_3'");
  }

  @Override
  public void unbind() {
    // Copies the reference to a local and nulls the field before clearing, so a repeated call
    // finds null and throws instead of clearing twice.
    FriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding view references after unbinding,
    // and any code that reads them afterwards sees null.
    target.refreshLayout = null;
    target.rlt_1 = null;
    target.rlt_2 = null;
    target.rlt_3 = null;
    target.listview_1 = null;
    target.listview_2 = null;
    target.listview_3 = null;
    target.llt_boss = null;
    target.tv_boss_info = null;
    target.iv_boss_img = null;
    target.tv_boss_name = null;
    target.tv_boss_id = null;
    target.tv_share = null;
    target.tv_friend_1 = null;
    target.tv_friend_2 = null;
    target.tv_friend_3 = null;
    target.tv_no_1 = null;
    target.tv_no_2 = null;
    target.tv_no_3 = null;
    target.view_friend_1 = null;
    target.view_friend_2 = null;
    target.view_friend_3 = null;
  }
}
