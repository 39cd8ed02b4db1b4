/*
 * Binds and releases LoginActivity's view fields by looking up each id in a root view and casting
 * it to the field's type. The one-argument constructor uses the activity window's decor view as
 * that root, and unbind clears the fields, allowing only one call.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Uses the decor view as the root, so the activity's layout must already be set when this
     * runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is not found or the view
        // is not of the expected type.
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
        target.iv_login_wx = Utils.findRequiredViewAsType(source, R.id.iv_login_wx, "field 'iv_login_wx'", ImageView.class);
        target.cb_xieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cb_xieyi'", CheckBox.class);
        target.tv_xieyi_yonghu = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_yonghu, "field 'tv_xieyi_yonghu'", TextView.class);
        target.tv_xieyi_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_yinsi, "field 'tv_xieyi_yinsi'", TextView.class);
        target.btn_phone_reg = Utils.findRequiredViewAsType(source, R.id.btn_phone_reg, "field 'btn_phone_reg'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second call throws instead of clearing again.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_login = null;
        target.iv_login_wx = null;
        target.cb_xieyi = null;
        target.tv_xieyi_yonghu = null;
        target.tv_xieyi_yinsi = null;
        target.btn_phone_reg = null;
        target.iv_close = null;
    }
}
