/*
 * Lets the user bind, change or remove one payout account, whose kind comes from the "state"
 * extra: 1 for the alipay panel, 2 for the wx panel, 3 for the bank panel. processLogic reads the
 * extras, and initView shows only the matching panel. When the account is already bound, initView
 * also fetches the saved details through accountBindInfo. For kinds 1 and 2 the user picks a
 * QR-code image with GalleryFinal. The image is uploaded and the returned URL is kept in
 * uploadImageUrl, which the bind request later sends as "qrcode". A successful bind or unbind sets
 * result code 100 and closes the screen.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.AccountBindInfoBean;
import com.wellatro.molimh.bean.BitBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.BitmapHelper;
import com.wellatro.molimh.utils.Constant;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.utils.GlideImageLoader;
import com.wellatro.molimh.view.TopView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户绑定
 */
public class AccountBindActivity extends BaseActivity {
    @BindView(R.id.tv_alipay_upload)
    TextView tv_alipay_upload;
    @BindView(R.id.tv_wx_upload)
    TextView tv_wx_upload;
    @BindView(R.id.et_alipay_name)
    EditText et_alipay_name;
    @BindView(R.id.et_wx_name)
    EditText et_wx_name;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_alipay_account)
    EditText et_alipay_account;
    @BindView(R.id.et_wx_account)
    EditText et_wx_account;
    @BindView(R.id.et_bank_bankname)
    EditText et_bank_bankname;
    @BindView(R.id.et_bank_account)
    EditText et_bank_account;
    @BindView(R.id.llt_bind_alipay)
    LinearLayout llt_bind_alipay;
    @BindView(R.id.llt_bind_wx)
    LinearLayout llt_bind_wx;
    @BindView(R.id.llt_bind_bank)
    LinearLayout llt_bind_bank;
    @BindView(R.id.et_bank_address)
    EditText et_bank_address;
    @BindView(R.id.btn_alipay_bind)
    Button btn_alipay_bind;
    @BindView(R.id.btn_wx_bind)
    Button btn_wx_bind;
    @BindView(R.id.btn_bank_bind)
    Button btn_bank_bind;
    @BindView(R.id.iv_alipay_upload)
    ImageView iv_alipay_upload;
    @BindView(R.id.iv_wx_upload)
    ImageView iv_wx_upload;
    @BindView(R.id.iv_alipay_close)
    ImageView iv_alipay_close;
    @BindView(R.id.iv_wx_close)
    ImageView iv_wx_close;

    /**
     * Besides choosing the panel, this value is sent with every request and decides which close
     * button an upload reveals. A value outside 1 to 3 changes no panel visibility and leaves the
     * title empty.
     */
    int state;//1 绑支付宝,2 绑定微信，3 绑定银行
    /**
     * Only the value 1 relabels the buttons and triggers the fetch of saved details. Any other
     * value is treated as a new binding.
     */
    int isBind;//0 未绑定，1已经绑定
    /**
     * One field serves both QR-code panels, because only one panel is shown at a time. It can be
     * set by the fetch or by an upload, and the close buttons reset it to null. A null or blank
     * value blocks binding for kinds 1 and 2.
     */
    String uploadImageUrl;//图片路径
    /**
     * This is sent only with the detail fetch. Unbinding identifies the account by uid and state
     * alone.
     */
    String id;//账户id

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_bind);
        ButterKnife.bind(this);

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title, topbar_tv_right);
    }

    @Override
    protected void setListener() {
        btn_alipay_bind.setOnClickListener(this);
        btn_wx_bind.setOnClickListener(this);
        btn_bank_bind.setOnClickListener(this);
        iv_alipay_upload.setOnClickListener(this);
        tv_alipay_upload.setOnClickListener(this);
        iv_alipay_close.setOnClickListener(this);
        tv_wx_upload.setOnClickListener(this);
        iv_wx_close.setOnClickListener(this);
        iv_wx_upload.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // When the extras are missing, state defaults to 1 and isBind to 0, so the screen opens as
        // a new binding on the alipay panel.
        state = getIntent().getIntExtra("state", 1);
        isBind = getIntent().getIntExtra("isBind", 0);
        id = getIntent().getStringExtra("id");
        initView();
    }

    //获取已绑定账户信息接口
    private void accountBindInfo() {
        // The request carries the uid read from Hawk storage, the account id, the kind and a
        // method name. convertParams2 then turns the map into request parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("id", id);
        map.put("state", state);
        map.put("method", "ExeAccountdetail");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.accountBindInfo(), params, mContext, new LoadingResponseHandler(mContext, true, null, "accountBindInfo") {
            @Override
            protected void success(String result) {
                // The payload is extracted under the "accountBindInfo" tag and then parsed. Only
                // the panel that matches state is filled in.
                AccountBindInfoBean bean = JSONObject.parseObject(StringUtil.convertResultData(result, "accountBindInfo"), AccountBindInfoBean.class);
                switch (state) {
                    case 1:
                        iv_alipay_close.setVisibility(View.VISIBLE);
                        // Keeping the saved QR-code URL means the user can resubmit without
                        // uploading again and still pass the QR-code check in the bind methods.
                        uploadImageUrl = bean.qrcode;
                        et_alipay_name.setText(bean.subacctname);
                        et_alipay_account.setText(bean.subacctno);
                        // Both the placeholder and the error image are the upload icon. An empty
                        // or broken QR-code URL therefore looks the same as no image at all.
                        Glide.with(mContext)
                                .load(bean.qrcode)
                                .placeholder(R.mipmap.ic_upload)//设置加载中展示的图片
                                .error(R.mipmap.ic_upload)//设置图片加载失败时展示的图片
                                .into(iv_alipay_upload);//显示图片的ImageView
                        break;
                    case 2:
                        iv_wx_close.setVisibility(View.VISIBLE);
                        uploadImageUrl = bean.qrcode;
                        et_wx_name.setText(bean.subacctname);
                        et_wx_account.setText(bean.subacctno);
                        Glide.with(mContext)
                                .load(bean.qrcode)
                                .placeholder(R.mipmap.ic_upload)//设置加载中展示的图片
                                .error(R.mipmap.ic_upload)//设置图片加载失败时展示的图片
                                .into(iv_wx_upload);//显示图片的ImageView
                        break;
                    // Bank accounts have no QR code, so only the four text fields are filled and
                    // no close button is shown.
                    case 3:
                        et_bank_name.setText(bean.subacctname);
                        et_bank_account.setText(bean.subacctno);
                        et_bank_bankname.setText(bean.bankname);
                        et_bank_address.setText(bean.bank_branch_name);
                        break;
                }
            }
        });
    }

    /**
     * The uploaded image is shown in this view. It is assigned only for kinds 1 and 2 and stays
     * null for the bank kind.
     */
    ImageView uploadImageView;

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.icon_back);//返回按钮资源
        String titleStr = "";
        switch (state) {
            case 1:
                titleStr = "绑定支付宝";
                llt_bind_alipay.setVisibility(View.VISIBLE);
                llt_bind_wx.setVisibility(View.GONE);
                llt_bind_bank.setVisibility(View.GONE);
                uploadImageView = iv_alipay_upload;
                break;
            case 2:
                titleStr = "绑定微信";
                llt_bind_alipay.setVisibility(View.GONE);
                llt_bind_wx.setVisibility(View.VISIBLE);
                llt_bind_bank.setVisibility(View.GONE);
                uploadImageView = iv_wx_upload;
                break;
            case 3:
                titleStr = "绑定银行卡";
                llt_bind_alipay.setVisibility(View.GONE);
                llt_bind_wx.setVisibility(View.GONE);
                llt_bind_bank.setVisibility(View.VISIBLE);
                break;
        }
        // All three buttons are relabelled even though only one of them is visible. The saved
        // details are then loaded so they can be edited.
        if (isBind == 1) {
            //已经绑定
            btn_alipay_bind.setText("修改绑定");
            btn_wx_bind.setText("修改绑定");
            btn_bank_bind.setText("修改绑定");
            topbar_tv_right.setText("解除绑定");
            accountBindInfo();
        }
        topbar_tv_title.setText(titleStr);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {

            case R.id.btn_bank_bind:
                bindBank();
                break;
            case R.id.iv_alipay_upload:
            case R.id.iv_wx_upload:
            case R.id.tv_alipay_upload:
            case R.id.tv_wx_upload:
                showSendPICDialog();
                break;
            // Clearing removes both the picture and the stored URL, so the next bind attempt asks
            // for a new upload. The close icon itself stays visible.
            case R.id.iv_alipay_close:
                iv_alipay_upload.setImageDrawable(null);
                uploadImageUrl = null;
                break;
            case R.id.iv_wx_close:
                iv_wx_upload.setImageDrawable(null);
                uploadImageUrl = null;
                break;
            case R.id.btn_wx_bind:
                bindWX();
                break;
            case R.id.btn_alipay_bind:
                bindAlipay();
                break;
            case R.id.topbar_tv_right:
                accountUnBind();
                break;

        }
    }

    //解绑账户 接口
    private void accountUnBind() {
        // Unbinding sends only uid and kind, and on success returns result code 100 just as a bind
        // does.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("state", state);
        map.put("method", "ExeAccountDel");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.accountUnBind(), params, mContext, new LoadingResponseHandler(mContext, true, null, "accountUnBind") {
            @Override
            protected void success(String result) {
                ToastUtils.showToast(mContext, "解除绑定成功");
                setResult(100);
                finish();
            }
        });
    }

    //绑定银行卡
    private void bindBank() {
        // Input is checked in this order: name, account, then bank name, and the first empty one
        // is reported. The branch address is optional and is sent even when empty.
        String strBankName = et_bank_name.getText().toString().trim();
        String strBankAcount = et_bank_account.getText().toString().trim();
        String strBankBankName = et_bank_bankname.getText().toString().trim();
        String strAddressBank = et_bank_address.getText().toString().trim();
        if (StringUtil.isBlank(strBankName)) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        if (StringUtil.isBlank(strBankAcount)) {
            ToastUtils.showToast(mContext, "请输入银行账户");
            return;
        }
        if (StringUtil.isBlank(strBankBankName)) {
            ToastUtils.showToast(mContext, "请输入开户行");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("state", state);
        map.put("subacctname", strBankName);
        map.put("subacctno", strBankAcount);
        map.put("bankname", strBankBankName);
        map.put("bank_branch_name", strAddressBank);//开户行地址
        // This method name is shared by all three bind calls; the server tells them apart only by
        // state and the fields present.
        map.put("method", "ExeAccountaddedit");
        RequestParams params = StringUtil.convertParams2(map, mContext);

        RestClient.post(UrlUtils.bindAccount(), params, mContext, new LoadingResponseHandler(mContext, true, null, "bindBank") {
            @Override
            protected void success(String result) {
                ToastUtils.showToast(mContext, "绑定成功");
                setResult(100);
                finish();
            }
        });
    }

    //绑定微信
    private void bindWX() {
        String strName = et_wx_name.getText().toString().trim();
        String strAccount = et_wx_account.getText().toString().trim();
        if (StringUtil.isBlank(strName)) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        if (StringUtil.isBlank(strAccount)) {
            ToastUtils.showToast(mContext, "请输入微信账户");
            return;
        }

        // A QR code is required, and it can come either from the fetch of saved details or from a
        // fresh upload.
        if (uploadImageUrl == null || StringUtil.isBlank(uploadImageUrl)) {
            ToastUtils.showToast(mContext, "请上传微信收款码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("state", state);
        map.put("subacctname", strName);
        map.put("subacctno", strAccount);
        map.put("qrcode", uploadImageUrl);
        map.put("method", "ExeAccountaddedit");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.bindAccount(), params, mContext, new LoadingResponseHandler(mContext, true, null, "bindWX") {
            @Override
            protected void success(String result) {
                ToastUtils.showToast(mContext, "绑定成功");
                setResult(100);
                finish();
            }
        });

    }

    //绑定支付宝
    private void bindAlipay() {
        String strName = et_alipay_name.getText().toString().trim();
        String strAccount = et_alipay_account.getText().toString().trim();
        if (StringUtil.isBlank(strName)) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        if (StringUtil.isBlank(strAccount)) {
            ToastUtils.showToast(mContext, "请输入支付宝账户");
            return;
        }

        // This matches the check in bindWX. Because uploadImageUrl is shared, only the panel
        // currently shown can have supplied it.
        if (uploadImageUrl == null || StringUtil.isBlank(uploadImageUrl)) {
            ToastUtils.showToast(mContext, "请上传支付宝收款码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("state", state);
        map.put("subacctname", strName);
        map.put("subacctno", strAccount);
        map.put("qrcode", uploadImageUrl);
        map.put("method", "ExeAccountaddedit");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.bindAccount(), params, mContext, new LoadingResponseHandler(mContext, true, null, "bindAlipay") {
            @Override
            protected void success(String result) {
                ToastUtils.showToast(mContext, "绑定成功");
                setResult(100);
                finish();
            }
        });

    }



    /**
     * GalleryFinal is set up again each time it opens. The settings allow the camera, editing and
     * free-ratio cropping, turn off rotation and preview, and limit the selection to one photo.
     * The request code is 1001.
     */
    private void showSendPICDialog() {
        ThemeConfig theme = Constant.initThemeConfig(mContext, R.color.red_f);//主题色
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)//剪裁
                .setEnableRotate(false)
                .setCropSquare(false)//剪裁矩形
                .setEnablePreview(false)//预览
                .setMutiSelectMaxSize(1)
                .build();//设置功能
        GalleryFinal.init(new CoreConfig.Builder(mContext, new GlideImageLoader(), theme)
                .setFunctionConfig(functionConfig).build());
        GalleryFinal.openGalleryMuti(1001, functionConfig, mOnHanlderResultCallback);
    }


    GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Even with one photo at most, the list is walked in full. Each photo path is put into
            // a BitBean, which BitmapHelper turns into a bean carrying a file, and that bean is
            // uploaded.
            for (int i = 0; i < resultList.size(); i++) {
                PhotoInfo photoInfo = resultList.get(i);
                BitBean bitBean = new BitBean();
                bitBean.drr = photoInfo.getPhotoPath();
                uploadImg(BitmapHelper.createBitFromPath(mContext, bitBean));
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // When picking fails or is cancelled, only the message is logged, and the current
            // image and URL stay as they were.
            Log.d(errorMsg);
        }
    };

    /***
     * 上传图片
     */
    private void uploadImg(final BitBean bean) {
        // When BitmapHelper produced no file, nothing is uploaded and uploadImageUrl keeps its
        // earlier value.
        File file = bean.file;
        if (file != null) {
            RequestParams params = new RequestParams();
            try {
                // Adding the file can throw FileNotFoundException, which is only printed. The post
                // below runs in either case.
                params.put("file", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            RestClient.post(UrlUtils.uploadImages(), params, mContext, new LoadingResponseHandler(mContext, true, null) {
                @Override
                protected void success(String result) {
                    try {
                        // The server returns the stored image's URL under "data". If parsing
                        // throws, the catch below leaves the previous URL in place.
                        uploadImageUrl = JSONObject.parseObject(result).getString("data");
                        Log.d("uploadImageUrl", uploadImageUrl);
                        Glide.with(mContext)
                                .load(uploadImageUrl)
                                .placeholder(R.mipmap.ic_upload)//设置加载中展示的图片
                                .error(R.mipmap.ic_upload)//设置图片加载失败时展示的图片
                                .into(uploadImageView);//显示图片的ImageView
                        // Only the close button of the visible QR-code panel is revealed. The bank
                        // kind has neither a close button nor an upload view.
                        if (state == 1) {
                            iv_alipay_close.setVisibility(View.VISIBLE);
                        } else if (state == 2) {
                            iv_wx_close.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Log.e("uploadImages", bean.drr + " 路径图片 file 为空");
        }
    }


}
