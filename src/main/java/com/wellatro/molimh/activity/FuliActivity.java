/*
 * Shows a screen of boxes: it loads the current user's box list and a feed of recent reward
 * notices from the server and fills fixed views with them. The base class calls loadViewLayout,
 * which sets the layout and binds the annotated fields. processLogic then reads the screen width,
 * sets the back icon and fires the two POST requests. Each request's success callback runs on its
 * own, so the two sections can fill in either order. The first list entry builds a row of square
 * product tiles sized from the screen width, the second fills a fixed image group and price
 * labels, and tapping more opens the full reward record list.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.FuliBean;
import com.wellatro.molimh.bean.ProductBean;
import com.wellatro.molimh.bean.RewardUserBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.GlideRoundTransform;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class FuliActivity extends BaseActivity {
    @BindView(R.id.tv_open_box_1)
    TextView tv_open_box_1;
    @BindView(R.id.tv_fuli_title_1)
    TextView tv_fuli_title_1;
    @BindView(R.id.llt_products)
    LinearLayout llt_products;
    /**
     * Screen width in pixels, set in processLogic before the requests start. The tile sizing in
     * the first box's callback depends on it.
     */
    int mScreenWidth;
    @BindView(R.id.tv_open_box_2)
    TextView tv_open_box_2;
    @BindView(R.id.tv_fuli_title_2)
    TextView tv_fuli_title_2;
    @BindView(R.id.tv_product_price_market)
    TextView tv_product_price_market;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.rlt_product_img)
    RelativeLayout rlt_product_img;
    @BindView(R.id.tv_fuli_rule)
    TextView tv_fuli_rule;
    @BindView(R.id.llt_fuli_1)
    LinearLayout llt_fuli_1;
    @BindView(R.id.llt_fuli_2)
    LinearLayout llt_fuli_2;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Paging values sent with the box list request. rewardUsers ignores them and sends its own
     * fixed page 1 and 50 rows.
     */
    int page = 1;
    int rows = 10;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fuli);
        // Binding must follow setContentView because the annotated views are looked up in the
        // window that this layout fills.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        // Only the back button is passed to the top bar, and the other two slots are null.
        return new TopView(topbar_iv_back, null, null);
    }

    @Override
    protected void setListener() {
        // Only the more link is wired here. The open-box buttons get their listeners in the list
        // callback, once a box id is known.
        tv_more.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // The width is read before the requests go out, so it is already set when the box list
        // callback computes tile sizes.
        mScreenWidth = StringUtil.getScreenWidthOrHeight(mContext).widthPixels;
        initView();
        fuliInfo();
        rewardUsers();
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    private void rewardUsers() {
        // A raw map lets values of mixed types go in, and StringUtil.convertParams2 turns them
        // into request parameters together with the context.
        Map params = new HashMap();
        params.put("page", 1);
        params.put("rows", 50);
        params.put("boxid", 0);
        params.put("state", 0);
        params.put("method", "ExeBoxNotice");

        RequestParams requestParams = StringUtil.convertParams2(params, mContext);

        // The handler is tagged rewardUsers, and the same tag is passed again when the data field
        // is extracted from the result.
        RestClient.post(UrlUtils.rewardUsers(), requestParams, mContext, new LoadingResponseHandler(mContext, true, null, "rewardUsers") {

            @Override
            protected void success(String result) {
                String data = StringUtil.convertResultData(result, "rewardUsers");
                List<RewardUserBean> list = JSONObject.parseArray(data, RewardUserBean.class);
                // A null or empty list adds nothing, leaving the flipper with whatever children it
                // already had.
                if (list!=null&&list.size()>0){
                    for (int i=0;i<list.size();i++){
                        // Each notice gets one bar with a round avatar, the message text and a
                        // rounded picture. Each image falls back to a default drawable while
                        // loading or on error.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_reward_bar, null);
                        RewardUserBean rewardUserBean = list.get(i);
                        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
                        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
                        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
                        Glide.with(mContext).load(rewardUserBean.noticeheadimgur).placeholder(R.mipmap.icon_header_default).error(R.mipmap.icon_header_default).bitmapTransform(new GlideCircleTransform(mContext)).into(iv_header);
                        tv_msg.setText(rewardUserBean.noticeMsg);
                        Glide.with(mContext).load(rewardUserBean.noticebigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).bitmapTransform(new GlideRoundTransform(mContext)).into(iv_img);
                        vf.addView(view);
                    }
                }
            }
        });
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(mContext, RewardAllRecordActivity.class));
                break;
        }
    }

    private void fuliInfo() {
        Map params = new HashMap();
        // The user id is whatever value Hawk storage holds under uid.
        params.put("uid", Hawk.get("uid"));
        params.put("page", page);
        params.put("rows", rows);
        params.put("method", "ExeGetBoxNewPeopleList");

        RequestParams requestParams = StringUtil.convertParams2(params, mContext);

        RestClient.post(UrlUtils.fuliInfo(), requestParams, mContext, new LoadingResponseHandler(mContext, true, null, "fuliInfo") {

            @Override
            protected void success(String result) {
                String data = StringUtil.convertResultData(result, "fuliInfo");
                List<FuliBean> list = JSONObject.parseArray(data, FuliBean.class);
                // Only positions 0 and 1 of the list are used; any further entries match neither
                // branch and are skipped.
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        FuliBean fuliBean = list.get(j);
                        if (j == 0) {
                            llt_fuli_1.setVisibility(View.VISIBLE);
                            tv_fuli_title_1.setText(fuliBean.boxname);
                            // Tile width is what remains of the screen after 76 dp (38 taken
                            // twice), shared equally among the box's images. For example, if the
                            // screen is 1080 px and 76 dp comes out as 228 px, 852 px remain, and
                            // three images give 284 px square tiles.
                            int size = mScreenWidth - StringUtil.dip2px(mContext, 38 * 2);
                            size = size / fuliBean.imglist.size();
                            // A single LayoutParams object, with 2 dp margins on both sides, is
                            // shared by every tile frame in the row.
                            LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(size, size);
                            tileParams.leftMargin = StringUtil.dip2px(mContext, 2);
                            tileParams.rightMargin = tileParams.leftMargin;
                            // square image fitting inside the circle spanned by the frame, with a small inset
                            double imageSize = Math.sqrt(size * size / 2) - 5;
                            // The casts truncate the double size. With 284 px tiles, 284*284/2 is
                            // 40328 in integer math, its root is about 200.8, and subtracting 5
                            // gives 195.8, which is cut to 195 px.
                            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int) imageSize, (int) imageSize);
                            imageParams.gravity = Gravity.CENTER;
                            for (int i = 0; i < fuliBean.imglist.size(); i++) {
                                ProductBean productBean = fuliBean.imglist.get(i);
                                // Each image gets a fresh item view added to the products row, so
                                // the row grows by one child per image on each successful
                                // response.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_fuli, null);
                                FrameLayout flt_product_img = (FrameLayout) view.findViewById(R.id.flt_product_img);
                                flt_product_img.setLayoutParams(tileParams);
                                ImageView iv_product_img = (ImageView) view.findViewById(R.id.iv_product_img);
                                iv_product_img.setLayoutParams(imageParams);
                                Glide.with(mContext).load(productBean.bigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(iv_product_img);
                                TextView tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
                                tv_product_name.setText(productBean.productname);
                                llt_products.addView(view);
                            }
                            // The lambda captures this entry, so the button opens MagicBoxActivity
                            // with this box's id and a source type of 1.
                            tv_open_box_1.setOnClickListener(v -> {
                                Intent intent = new Intent(mContext, MagicBoxActivity.class);
                                intent.putExtra("boxid", fuliBean.boxid);
                                intent.putExtra("boxfrmtype", 1);
                                startActivity(intent);
                            });
                            tv_fuli_rule.setText(fuliBean.textstr);
                        } else if (j == 1) {
                            llt_fuli_2.setVisibility(View.VISIBLE);
                            tv_fuli_title_2.setText(fuliBean.boxname);
                            // Images are loaded into the existing children of rlt_product_img by
                            // position, so the i-th image goes into the i-th child, which is cast
                            // to ImageView.
                            for (int i = 0; i < fuliBean.imglist.size(); i++) {
                                ProductBean productBean = fuliBean.imglist.get(i);
                                ImageView iv_product_img = (ImageView) rlt_product_img.getChildAt(i);
                                Glide.with(mContext).load(productBean.bigimgpath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(iv_product_img);
                            }
                            // This is the bound field, not the local variable of the same name
                            // from the first branch, and it shows the box name.
                            tv_product_name.setText(fuliBean.boxname);
                            // Both the market price and the pay price are plain concatenations
                            // after a fixed prefix, with no number formatting.
                            tv_product_price_market.setText("原价: ￥" + fuliBean.unitprice);
                            tv_product_price.setText("￥" + fuliBean.paymoney);
                            tv_open_box_2.setOnClickListener(v -> {
                                Intent intent = new Intent(mContext, MagicBoxActivity.class);
                                intent.putExtra("boxid", fuliBean.boxid);
                                intent.putExtra("boxfrmtype", 1);
                                startActivity(intent);
                            });
                        }
                    }

                }
            }
        });
    }

    private void initView() {
        // The back button comes from the base class and gets its icon here, after the layout is in
        // place.
        topbar_iv_back.setImageResource(R.mipmap.icon_back);
    }
}
