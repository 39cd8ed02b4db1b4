/*
 * Form for adding or editing a shipping address. The flag extra picks the mode: 0 starts blank
 * with the default switch off, and any other value prefills the form from an AddressBean in the
 * "bean" extra and shows the delete action. Province, city and area live in fields filled from
 * that bean or from a three-level picker whose last indices are kept in static
 * MagicShopApplication fields. Save, delete and set-default all post to the same address action
 * with method ExeMallddress and differ by the state value: 1 add, 2 edit, 3 delete, 4 set default.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.AddressBean;
import com.wellatro.molimh.bean.JsonBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.CityPickViewUtil;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class AddressEditActivity extends BaseActivity {

    private static final String TAG = "AddressEditActivity";
    int flag;//0 添加
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.iv_default)
    ImageView iv_default;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Set only in edit mode; delete and set-default read bean.id, and both are reachable only in
     * edit mode (tv_delete is hidden otherwise, and set-default runs only when flag is not 0).
     */
    AddressBean bean;
    /**
     * Null in add mode until the picker is used; saveAddress rejects a blank value.
     */
    String province;
    String city;
    String area;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {
        // These views send their clicks to onClickEvent through this activity.
        tv_address.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        iv_default.setOnClickListener(this);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title, topbar_tv_right);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic() {
        flag = getIntent().getIntExtra("flag", 0);
        initView();
        // The address click passes the option lists held by CityPickViewUtil to the picker, so
        // those lists are loaded here when the screen starts.
        CityPickViewUtil.lordCityData(mContext);
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setTextColor(getResources().getColor(R.color.black));
        topbar_tv_right.setText("保存");
        topbar_tv_right.setTextColor(getResources().getColor(R.color.black));
        if (flag == 0) {
            topbar_tv_title.setText("添加收货地址");
            iv_default.setImageResource(R.mipmap.icon_switch_1);
            // The tag holds the default state as 0 or 1; onClickEvent and saveAddress cast it back
            // to int, so both branches set it before any click.
            iv_default.setTag(0);
        } else {//编辑
            topbar_tv_title.setText("编辑收货地址");
            tv_delete.setVisibility(View.VISIBLE);
            // Edit mode expects a non-null bean here, because its fields are read right away.
            bean = (AddressBean) getIntent().getSerializableExtra("bean");
            et_name.setText(bean.receivername);
            et_phone.setText(bean.phone);
            province = bean.province;
            city = bean.city;
            area = bean.area;
            // Parts are joined with no separator, for example "A" + "B" + "C" shows "ABC".
            tv_address.setText(province + city + area);
            et_address_detail.setText(bean.address);
            if (bean.isdefault == 1) {
                iv_default.setImageResource(R.mipmap.icon_switch_2);
                iv_default.setTag(1);
            } else {
                iv_default.setImageResource(R.mipmap.icon_switch_1);
                iv_default.setTag(0);
            }
        }
    }

    private void showCityPickView(final ArrayList<JsonBean> options1Items, final ArrayList<ArrayList<String>> options2Items,
                                  final ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        // The callback gets one index per level into nested lists: choosing 2, 0, 3 gives
        // options1Items[2], options2Items[2][0] and options3Items[2][0][3].
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            Log.d("选择的城市：", options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(option2)
                    + (options3Items.get(options1).get(option2).get(options3)));
            province = options1Items.get(options1).getPickerViewText();
            city = options2Items.get(options1).get(option2);
            area = options3Items.get(options1).get(option2).get(options3);
            // Stored in static fields so setSelectOptions opens the next picker, even on another
            // instance of this screen, at the last chosen place.
            MagicShopApplication.provinceInt = options1;
            MagicShopApplication.cityInt = option2;
            MagicShopApplication.areaInt = options3;
            tv_address.setText(province + city + area);
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(MagicShopApplication.provinceInt, MagicShopApplication.cityInt, MagicShopApplication.areaInt)
                .build();

        // The three lists must nest consistently, with each inner list indexed by the outer
        // selection, or the lookups in the callback will fail.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.topbar_tv_right:
                saveAddress();
                break;
            case R.id.tv_delete:
                showDeleteAddressDialog();
                break;
            case R.id.iv_default:
                // In add mode the switch only toggles locally; its value is sent with save.
                int tag = (int) iv_default.getTag();
                if (flag == 0) {//添加
                    if (tag == 1) {
                        iv_default.setTag(0);
                        iv_default.setImageResource(R.mipmap.icon_switch_1);
                    } else {
                        iv_default.setTag(1);
                        iv_default.setImageResource(R.mipmap.icon_switch_2);
                    }
                } else {//编辑
                    // In edit mode, tapping an off switch sends a request at once, and the switch
                    // turns on only after success; tapping an on switch does nothing, so the
                    // default cannot be unset here.
                    if (tag == 0) {//设为默认地址
                        setDefaultAddress();
                    }
                }
                break;
            case R.id.tv_address:
                // Hides the keyboard so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                showCityPickView(CityPickViewUtil.options1Items, CityPickViewUtil.options2Items, CityPickViewUtil.options3Items);
                break;
        }
    }

    /**
     * 设为默认地址
     */
    private void setDefaultAddress() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", Hawk.get("uid"));
        // State 4 with isdefault 1 marks this address as the default.
        param.put("state", 4);
        param.put("isdefault", 1);
        param.put("id", bean.id);
        param.put("method", "ExeMallddress");
        RequestParams params = StringUtil.convertParams2(param, mContext);
        RestClient.post(UrlUtils.addressAction(), params, mContext, new LoadingResponseHandler(mContext, true, null, "setDefaultAddress") {
            @Override
            protected void success(String body) {
                iv_default.setTag(1);
                iv_default.setImageResource(R.mipmap.icon_switch_2);
            }
        });
    }

    /**
     * 删除地址提示弹窗
     */
    private void showDeleteAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_style_1, null);
        TextView tv_title = (TextView) dialog_view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog_view.findViewById(R.id.tv_content);
        TextView tv_1 = (TextView) dialog_view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) dialog_view.findViewById(R.id.tv_2);
        Dialog dialog = builder.create();
        // The custom layout is installed after show, since AlertDialog builds its own content when
        // first shown and would replace a layout set earlier.
        dialog.show();
        dialog.getWindow().setContentView(dialog_view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        tv_title.setText("删除收货地址提示");
        tv_content.setText("您确定要删除此地址吗？");
        tv_1.setText("确定");
        tv_2.setText("取消");
        // Confirm closes the dialog before deleting; cancel only closes it.
        tv_1.setOnClickListener(view -> {
            dialog.dismiss();
            deleteAddress();
        });
        tv_2.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", Hawk.get("uid"));
        // State 3 removes the address with this id.
        param.put("state", 3);
        param.put("id", bean.id);
        param.put("method", "ExeMallddress");
        RequestParams params = StringUtil.convertParams2(param, mContext);
        RestClient.post(UrlUtils.addressAction(), params, mContext, new LoadingResponseHandler(mContext, true, null, "deleteAddress") {
            @Override
            protected void success(String body) {
                // Closing returns to the list, which reloads in onResume, so the deleted entry
                // disappears.
                finish();
            }
        });
    }

    /**
     * 保存收货地址
     */
    private void saveAddress() {
        //姓名
        final String name = et_name.getText().toString().trim();
        // Fields are checked in order, and the first blank one shows a toast and stops the save
        // without any request.
        if (StringUtil.isBlank(name)) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        //电话
        final String phone = et_phone.getText().toString().trim();
        if (StringUtil.isBlank(phone)) {
            Toast.makeText(this, "请填写电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isBlank(province)) {
            Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isBlank(city)) {
            Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isBlank(area)) {
            Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
            return;
        }
        //详细地址
        final String addressDetail = et_address_detail.getText().toString().trim();
        if (StringUtil.isBlank(addressDetail)) {
            Toast.makeText(this, "请填写详细收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        //是否默认
        final int isDefault = (int) iv_default.getTag();
        Map<String, Object> param = new HashMap<>();
        // Only edit mode with flag 1 sends the id, so the update targets this address.
        if (flag == 1)
            param.put("id", bean.id);
        param.put("uid", Hawk.get("uid"));
        param.put("receivername", name);
        param.put("phone", phone);
        param.put("province", province);
        param.put("city", city);
        param.put("area", area);
        param.put("address", addressDetail);
        param.put("isdefault", isDefault);
        // State 1 creates a new address; any other flag sends 2 to update.
        param.put("state", flag == 0 ? 1 : 2);
        param.put("method", "ExeMallddress");
        RequestParams params = StringUtil.convertParams2(param, mContext);
        RestClient.post(UrlUtils.addressAction(), params, this, new LoadingResponseHandler(this, true, null, "saveAddress") {
            @Override
            protected void success(String body) {
                Toast.makeText(mContext, "保存地址成功", Toast.LENGTH_SHORT).show();
                // The new or updated id is read from the response's "id" field and returned to the
                // caller.
                String id = JSONObject.parseObject(body).getString("id");
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", area);
                intent.putExtra("address", addressDetail);
                // Returns result code 1 with the id and every saved field as extras, then closes.
                setResult(1, intent);
                finish();
            }
        });
    }

}
