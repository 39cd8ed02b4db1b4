/*
 * Assigns the twenty views of the magic box screen to MagicBoxActivity's fields and releases them
 * again. Construction finds each view by id under a root view and checks its type. unbind reverses
 * that by nulling the same fields and the stored activity. Construction must come after the layout
 * exists, and unbind may run only once per binding.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellatro.molimh.R;
import com.wellatro.molimh.view.AutoPollRecyclerView;

public class MagicBoxActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears this reference and uses its null value to reject a second
   * unbind.
   */
  private MagicBoxActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public MagicBoxActivity_ViewBinding(MagicBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains these ids, not only the decor view. target is stored
   * before the lookups so unbind can reach it later.
   */
  public MagicBoxActivity_ViewBinding(MagicBoxActivity target, View source) {
    this.target = target;

    // refreshLayout is requested as the RefreshLayout interface type, so the view found under this
    // id must implement that interface. Otherwise the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_product_shape = Utils.findRequiredViewAsType(source, R.id.tv_product_shape, "field 'tv_product_shape'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    // The view under this id must be an AutoPollRecyclerView specifically. A plain RecyclerView
    // would fail the type check.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", AutoPollRecyclerView.class);
    target.tv_stone_green = Utils.findRequiredViewAsType(source, R.id.tv_stone_green, "field 'tv_stone_green'", TextView.class);
    target.tv_stone_blue = Utils.findRequiredViewAsType(source, R.id.tv_stone_blue, "field 'tv_stone_blue'", TextView.class);
    target.tv_boxs = Utils.findRequiredViewAsType(source, R.id.tv_boxs, "field 'tv_boxs'", TextView.class);
    target.llt_one_shot = Utils.findRequiredViewAsType(source, R.id.llt_one_shot, "field 'llt_one_shot'", LinearLayout.class);
    target.llt_five_shot = Utils.findRequiredViewAsType(source, R.id.llt_five_shot, "field 'llt_five_shot'", LinearLayout.class);
    target.tv_one_shot = Utils.findRequiredViewAsType(source, R.id.tv_one_shot, "field 'tv_one_shot'", TextView.class);
    target.tv_five_shot = Utils.findRequiredViewAsType(source, R.id.tv_five_shot, "field 'tv_five_shot'", TextView.class);
    target.tv_product_detail = Utils.findRequiredViewAsType(source, R.id.tv_product_detail, "field 'tv_product_detail'", TextView.class);
    target.tv_all_products = Utils.findRequiredViewAsType(source, R.id.tv_all_products, "field 'tv_all_products'", TextView.class);
    // lv_record is bound as a ListView, so the layout must use a ListView or a subclass of it for
    // this id.
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.llt_magic_box = Utils.findRequiredViewAsType(source, R.id.llt_magic_box, "field 'llt_magic_box'", LinearLayout.class);
    target.iv_lucky = Utils.findRequiredViewAsType(source, R.id.iv_lucky, "field 'iv_lucky'", ImageView.class);
    target.tv_qipao = Utils.findRequiredViewAsType(source, R.id.tv_qipao, "field 'tv_qipao'", TextView.class);
  }

  @Override
  public void unbind() {
    MagicBoxActivity target = this.target;
    // target is read into a local and checked before anything is nulled, so a repeated call throws
    // without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, leaving the activity with no references
    // to the detached views.
    target.refreshLayout = null;
    target.viewpager = null;
    target.tv_product_shape = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.recyclerview = null;
    target.tv_stone_green = null;
    target.tv_stone_blue = null;
    target.tv_boxs = null;
    target.llt_one_shot = null;
    target.llt_five_shot = null;
    target.tv_one_shot = null;
    target.tv_five_shot = null;
    target.tv_product_detail = null;
    target.tv_all_products = null;
    target.lv_record = null;
    target.tv_no = null;
    target.llt_magic_box = null;
    target.iv_lucky = null;
    target.tv_qipao = null;
  }
}
