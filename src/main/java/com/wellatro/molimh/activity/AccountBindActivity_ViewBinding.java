/*
 * Wires the account-binding screen's widgets into fields of the activity. The constructor looks up
 * twenty views by resource id inside a source view and assigns them, and unbind sets the same
 * fields back to null so the activity no longer holds the views. The views fall into three groups,
 * alipay, wx and bank, each with its container, text inputs and bind button. unbind may run only
 * once per binding; a second call throws.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which activity's fields to clear; null means the bindings are
   * already cleared.
   */
  private AccountBindActivity target;

  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindActivity_ViewBinding(AccountBindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or the view has another type, so the layout must contain every one of these ids.
    target.llt_bind_alipay = Utils.findRequiredViewAsType(source, R.id.llt_bind_alipay, "field 'llt_bind_alipay'", LinearLayout.class);
    target.et_alipay_name = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'et_alipay_name'", EditText.class);
    target.et_alipay_account = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'et_alipay_account'", EditText.class);
    target.iv_alipay_upload = Utils.findRequiredViewAsType(source, R.id.iv_alipay_upload, "field 'iv_alipay_upload'", ImageView.class);
    target.tv_alipay_upload = Utils.findRequiredViewAsType(source, R.id.tv_alipay_upload, "field 'tv_alipay_upload'", TextView.class);
    target.iv_alipay_close = Utils.findRequiredViewAsType(source, R.id.iv_alipay_close, "field 'iv_alipay_close'", ImageView.class);
    target.btn_alipay_bind = Utils.findRequiredViewAsType(source, R.id.btn_alipay_bind, "field 'btn_alipay_bind'", Button.class);
    target.llt_bind_wx = Utils.findRequiredViewAsType(source, R.id.llt_bind_wx, "field 'llt_bind_wx'", LinearLayout.class);
    target.et_wx_name = Utils.findRequiredViewAsType(source, R.id.et_wx_name, "field 'et_wx_name'", EditText.class);
    target.et_wx_account = Utils.findRequiredViewAsType(source, R.id.et_wx_account, "field 'et_wx_account'", EditText.class);
    target.iv_wx_upload = Utils.findRequiredViewAsType(source, R.id.iv_wx_upload, "field 'iv_wx_upload'", ImageView.class);
    target.tv_wx_upload = Utils.findRequiredViewAsType(source, R.id.tv_wx_upload, "field 'tv_wx_upload'", TextView.class);
    target.iv_wx_close = Utils.findRequiredViewAsType(source, R.id.iv_wx_close, "field 'iv_wx_close'", ImageView.class);
    target.btn_wx_bind = Utils.findRequiredViewAsType(source, R.id.btn_wx_bind, "field 'btn_wx_bind'", Button.class);
    target.llt_bind_bank = Utils.findRequiredViewAsType(source, R.id.llt_bind_bank, "field 'llt_bind_bank'", LinearLayout.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.et_bank_bankname = Utils.findRequiredViewAsType(source, R.id.et_bank_bankname, "field 'et_bank_bankname'", EditText.class);
    target.et_bank_address = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'et_bank_address'", EditText.class);
    target.btn_bank_bind = Utils.findRequiredViewAsType(source, R.id.btn_bank_bind, "field 'btn_bank_bind'", Button.class);
  }

  @Override
  public void unbind() {
    AccountBindActivity target = this.target;
    // Stops a second unbind, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call hits the guard
    // above.
    this.target = null;

    target.llt_bind_alipay = null;
    target.et_alipay_name = null;
    target.et_alipay_account = null;
    target.iv_alipay_upload = null;
    target.tv_alipay_upload = null;
    target.iv_alipay_close = null;
    target.btn_alipay_bind = null;
    target.llt_bind_wx = null;
    target.et_wx_name = null;
    target.et_wx_account = null;
    target.iv_wx_upload = null;
    target.tv_wx_upload = null;
    target.iv_wx_close = null;
    target.btn_wx_bind = null;
    target.llt_bind_bank = null;
    target.et_bank_name = null;
    target.et_bank_account = null;
    target.et_bank_bankname = null;
    target.et_bank_address = null;
    target.btn_bank_bind = null;
  }
}
