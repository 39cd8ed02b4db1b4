/*
 * Shows the about screen with the app's version name and four links to agreement and rule pages.
 * Each link opens WebViewActivity and passes the address under the "url" extra, taking the address
 * from a different UrlUtils method for each link. Tapping the version text starts an update check
 * instead. loadViewLayout binds the views, and processLogic fills in the back icon, the title and
 * the version through initView.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellatro.molimh.R;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UpgradeAppHelper;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import qiu.niorgai.StatusBarCompat;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_xieyi_yonghu)
    TextView tv_xieyi_yonghu;
    @BindView(R.id.tv_xieyi_yinsi)
    TextView tv_xieyi_yinsi;
    @BindView(R.id.tv_xieyi_recharge)
    TextView tv_xieyi_recharge;
    @BindView(R.id.tv_xieyi_sevice)
    TextView tv_xieyi_sevice;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_launcher)
    ImageView iv_launcher;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        // Binding has to come after setContentView because it looks the views up in the layout
        // that was just inflated. Until it runs, every @BindView field is null.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        //设置状态栏图标黑色
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        // Only the back icon and the title are passed here. AccountBindActivity also passes
        // topbar_tv_right.
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void setListener() {
        tv_xieyi_yonghu.setOnClickListener(this);
        tv_xieyi_yinsi.setOnClickListener(this);
        tv_xieyi_recharge.setOnClickListener(this);
        tv_xieyi_sevice.setOnClickListener(this);
        tv_version.setOnClickListener(this);
        iv_launcher.setOnClickListener(this);

    }

    @Override
    protected void processLogic() {
        initView();
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);//返回按钮资源
        topbar_tv_title.setText("关于我们");
        // The label is the fixed prefix followed by the version name. For example, a version name
        // of 1.2.0 gives "当前版本: 1.2.0".
        tv_version.setText("当前版本: " + UpgradeAppHelper.getAppVersionName(mContext));

    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View v) {
        Intent intent;
        // Clicks are routed by view id. The four agreement ids differ only in which URL is put
        // into the intent. An id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.tv_xieyi_yonghu:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.userXieyi());
                startActivity(intent);
                break;
            case R.id.tv_xieyi_yinsi:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.privacyXieyi());
                startActivity(intent);
                break;
            case R.id.tv_xieyi_recharge:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.rechargeRule());
                startActivity(intent);
                break;
            case R.id.tv_xieyi_sevice:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlUtils.magicBoxBuyRule());
                startActivity(intent);
                break;
            case R.id.tv_version:
                // This case starts a version check and does not open any page.
                UpgradeAppHelper.checkAppVersion(mContext,false);
                break;
        }
    }
}
