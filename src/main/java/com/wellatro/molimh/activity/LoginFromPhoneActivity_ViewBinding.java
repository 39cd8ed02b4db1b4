/*
 * Finds the twelve views that LoginFromPhoneActivity declares as bound fields under a root view
 * and assigns them to it. unbind then drops the activity reference and nulls each of those fields,
 * so the binding serves one bind/unbind cycle.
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

/**
 * Binds the @BindView fields of LoginFromPhoneActivity by id and clears them again in unbind().
 */
public class LoginFromPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set only while bound; null afterwards is what marks the binding as cleared.
   */
  private LoginFromPhoneActivity target;

  /**
   * This form fits only an activity; any other root must go through the two-argument constructor.
   */
  public LoginFromPhoneActivity_ViewBinding(LoginFromPhoneActivity target) {
    // The decor view is the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginFromPhoneActivity_ViewBinding(LoginFromPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // btn_login, btn_login_phone_code, btn_login_phone_no and btn_login_when_phone_code are four
    // separate buttons, each bound by its own id, so renaming an id in the layout breaks only that
    // one lookup.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.btn_login_phone_code = Utils.findRequiredViewAsType(source, R.id.btn_login_phone_code, "field 'btn_login_phone_code'", Button.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_find_pwd = Utils.findRequiredViewAsType(source, R.id.btn_find_pwd, "field 'btn_find_pwd'", Button.class);
    // llt_send_code must be a LinearLayout and tv_send_code a TextView; changing either view's
    // class in the layout makes its lookup throw.
    target.llt_send_code = Utils.findRequiredViewAsType(source, R.id.llt_send_code, "field 'llt_send_code'", LinearLayout.class);
    target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    target.btn_login_phone_no = Utils.findRequiredViewAsType(source, R.id.btn_login_phone_no, "field 'btn_login_phone_no'", Button.class);
    target.btn_login_when_phone_code = Utils.findRequiredViewAsType(source, R.id.btn_login_when_phone_code, "field 'btn_login_when_phone_code'", Button.class);
    target.tv_login_wel = Utils.findRequiredViewAsType(source, R.id.tv_login_wel, "field 'tv_login_wel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below once the field is cleared.
    LoginFromPhoneActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use any of these fields, since each is null until a new
    // binding is made.
    target.iv_back = null;
    target.btn_login = null;
    target.btn_login_phone_code = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.et_code = null;
    target.btn_find_pwd = null;
    target.llt_send_code = null;
    target.tv_send_code = null;
    target.btn_login_phone_no = null;
    target.btn_login_when_phone_code = null;
    target.tv_login_wel = null;
  }
}
