/*
 * Plays a box-opening GIF, a sound and a vibration, then shows the drawn items passed in the
 * launching Intent under "boxPay". They appear as one card when the box's kainumber is 1, or as a
 * two-row grid when it is 5. Glide reports the GIF's total frame delay, and MyHandler waits that
 * long before swapping the GIF for the result layout and filling it. From the result, the user can
 * recycle all drawn orders (a check request opens a summary popup, then a confirm request
 * follows), close with result 1 to draw again, or open MainActivity with index 2.
 */
package com.wellatro.molimh.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.BoxInfoBean;
import com.wellatro.molimh.bean.BoxListBean;
import com.wellatro.molimh.bean.BoxPayBean;
import com.wellatro.molimh.bean.RecycleBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.CustomPopupWindow;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class BoxOpenActivity extends BaseActivity {

    /**
     * These stay null until the handler's message runs initView. The recycle requests read
     * boxList, so they depend on that having happened.
     */
    BoxPayBean boxPayBean;
    BoxInfoBean boxInfoBean;
    List<BoxListBean> boxList;

    @BindView(R.id.iv_open_box_gif)
    ImageView iv_open_box_gif;
    @BindView(R.id.llt_box_open)
    LinearLayout llt_box_open;
    @BindView(R.id.llt_one_shot)
    LinearLayout llt_one_shot;
    @BindView(R.id.iv_one_shot_img)
    ImageView iv_one_shot_img;
    @BindView(R.id.tv_one_shot_shape)
    TextView tv_one_shot_shape;
    @BindView(R.id.tv_one_shot_name)
    TextView tv_one_shot_name;
    @BindView(R.id.tv_one_shot_price)
    TextView tv_one_shot_price;
    @BindView(R.id.llt_five_shot)
    LinearLayout llt_five_shot;
    @BindView(R.id.llt_five_shot_1)
    LinearLayout llt_five_shot_1;
    @BindView(R.id.llt_five_shot_2)
    LinearLayout llt_five_shot_2;
    @BindView(R.id.tv_recycle)
    TextView tv_recycle;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.tv_boxs_go)
    TextView tv_boxs_go;

    /**
     * Created while the activity is constructed on the main thread, so its messages run on the UI
     * thread and may touch views.
     */
    MyHandler myHandler = new MyHandler();

    class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The only message used here is what 1, sent once the GIF's frame delays have elapsed.
            if (msg.what == 1){
                iv_open_box_gif.setVisibility(View.GONE);
                llt_box_open.setVisibility(View.VISIBLE);
                // Calls this class's own private initView, not the base class's setup.
                initView();
            }
        }
    }

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_box_open);
        // Binding has to follow setContentView so the @BindView fields resolve before setListener
        // uses them.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        tv_recycle.setOnClickListener(this);
        tv_again.setOnClickListener(this);
        tv_boxs_go.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        Glide.with(this).load(R.mipmap.open_box).
                listener(new RequestListener<Integer, GlideDrawable>(){
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        //强转成GifDrawable,获取到动画时长
                        GifDrawable gifDrawable = (GifDrawable)resource;
                        GifDecoder decoder = gifDrawable.getDecoder();
                        // Adds up each frame's delay. For example, 20 frames at 50 ms each give
                        // 1000 ms, so the result appears after one full pass of the GIF.
                        int duration=0;
                        for (int i=0;i<gifDrawable.getFrameCount();i++){
                            duration += decoder.getDelay(i);
                        }
                        // Returning false lets Glide still put the drawable into the target, so
                        // the animation plays.
                        myHandler.sendEmptyMessageDelayed(1,duration);
                        return false;
                    }
                }).into(new GlideDrawableImageViewTarget(iv_open_box_gif,1));
        ((Vibrator)this.getSystemService(VIBRATOR_SERVICE)).vibrate(1000);
        MediaPlayer mMediaPlayer = MediaPlayer.create(this, R.raw.open_box);
        // Frees the player once the sound finishes, because no field keeps a reference to it.
        mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mMediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending result message, so initView does not run after the screen is destroyed.
        myHandler.removeMessages(1);
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.tv_recycle:
                recycleReadlly();
                break;
            case R.id.tv_again:
                // Gives the launching screen result code 1 and closes. Pressing back does the
                // same.
                setResult(1);
                this.finish();
                break;
            case R.id.tv_boxs_go:
                Intent intent = new Intent(mContext, MainActivity.class);
                // Opens MainActivity with 2 passed as the "index" extra.
                intent.putExtra("index",2);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black);
        topbar_tv_title.setText("抽盒机");

        // Reads the Serializable extra put into the launching Intent. The result cards are built
        // from its boxinfo and boxlist.
        boxPayBean = (BoxPayBean) getIntent().getSerializableExtra("boxPay");
        boxInfoBean = boxPayBean.boxinfo;
        boxList = boxPayBean.boxlist;

        // Any kainumber other than 1 or 5 leaves both result layouts hidden.
        if (boxInfoBean.kainumber == 1) {
            BoxListBean boxListBean = boxList.get(0);
            llt_one_shot.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(boxListBean.bigimgpath ).placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default).into(iv_one_shot_img);
            tv_one_shot_name.setText(boxListBean.productname);
            tv_one_shot_price.setText("￥"+boxListBean.paymoney);
            int res = 0;
            String strShape = "";
            // A boxtype outside 1–4 leaves res at 0 and the label empty, so
            // setBackgroundResource(0) clears the background.
            switch (boxListBean.boxtype){
                case 1:
                    res = R.mipmap.ic_shape_pt;
                    strShape = "普通款";
                    break;
                case 2:
                    res = R.mipmap.ic_shape_yincang;
                    strShape = "隐藏款";
                    break;
                case 3:
                    res = R.mipmap.ic_shape_xiyou;
                    strShape = "稀有款";
                    break;
                case 4:
                    res = R.mipmap.ic_shape_zhizun;
                    strShape = "至尊款";
                    break;
            }
            tv_one_shot_shape.setBackgroundResource(res);
            tv_one_shot_shape.setText(strShape);
        }else if (boxInfoBean.kainumber == 5){
            llt_five_shot.setVisibility(View.VISIBLE);
            for (int i = 0; i < boxList.size(); i++) {
                BoxListBean boxListBean = boxList.get(i);
                // Inflated without a parent, so the item root's layout params from XML are not
                // applied when it is added to a row.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_box_open_five_shot,null);
                RelativeLayout rlt_five_shot = (RelativeLayout) view.findViewById(R.id.rlt_five_shot);
                TextView tv_five_shot_shape = (TextView) view.findViewById(R.id.tv_five_shot_shape);
                ImageView iv_five_shot_img = (ImageView) view.findViewById(R.id.iv_five_shot_img);
                TextView tv_five_shot_name = (TextView) view.findViewById(R.id.tv_five_shot_name);
                tv_five_shot_name.setText(boxListBean.productname);
                Glide.with(mContext).load(boxListBean .bigimgpath).placeholder(R.mipmap.ic_default)
                        .error(R.mipmap.ic_default).into(iv_five_shot_img);
                int frameRes = 0;
                int shapeRes = 0;
                String strShape = "";
                switch (boxListBean.boxtype){
                    case 1:
                        frameRes = R.mipmap.bg_box_open_pt;
                        shapeRes = R.mipmap.bg_five_shot_shape_pt;
                        strShape = "普通款";
                        break;
                    case 2:
                        frameRes = R.mipmap.bg_box_open_yincang;
                        shapeRes = R.mipmap.bg_five_shot_shape_yincang;
                        strShape = "隐藏款";
                        break;
                    case 3:
                        frameRes = R.mipmap.bg_box_open_xiyou;
                        shapeRes = R.mipmap.bg_five_shot_shape_xiyou;
                        strShape = "稀有款";
                        break;
                    case 4:
                        frameRes = R.mipmap.bg_box_open_zhizun;
                        shapeRes = R.mipmap.bg_five_shot_shape_zhizun;
                        strShape = "至尊款";
                        break;
                }
                rlt_five_shot.setBackgroundResource(frameRes);
                tv_five_shot_shape.setBackgroundResource(shapeRes);
                tv_five_shot_shape.setText(strShape);
                // Indexes 0 and 1 go to the first row, and the rest go to the second. For five
                // items, that is a row of 2 over a row of 3.
                if (i <= 1){
                    llt_five_shot_1.addView(view);
                }else {
                    llt_five_shot_2.addView(view);
                }
            }
        }
    }

    private void recycleReadlly() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        // Every drawn order is sent as one comma-joined string.
        map.put("orderno", recycleOrders());
        // status 2 and the first item's huistype are sent by both the check request and the
        // confirm request.
        map.put("status", 2);
        // huistype is taken from the first item only, so the whole batch is recycled under that
        // one type.
        map.put("huistype", boxList.get(0).huistype);
        map.put("method", "ExeWriteBoxRecoveryCheck");
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.recyclyReadlly(), params,mContext,new LoadingResponseHandler(mContext, true,null,"recyclyReadlly") {
            @Override
            protected void success(String msg) {
                RecycleBean recycleBean = JSONObject.parseObject(StringUtil.convertResultData(msg,"recyclyReadlly"),RecycleBean.class);
                showRecyclePopWindow(recycleBean);
            }
        });
    }

    /**
     * Joins the order numbers with commas and no trailing separator. For example, orders A, B and
     * C give "A,B,C", and an empty boxList gives "".
     */
    private String recycleOrders() {
        StringBuilder orderNo = new StringBuilder();
        for (int i = 0; i < boxList.size(); i++) {
            BoxListBean listBean = boxList.get(i);
            if (i == 0){
                orderNo.append(listBean.orderno);
            }else {
                orderNo.append(",");
                orderNo.append(listBean.orderno);
            }
        }
        return orderNo.toString();
    }

    private void showRecyclePopWindow(RecycleBean recycleBean) {
        CustomPopupWindow recyclePopWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                //设置PopupWindow布局ID
                .setContentView(R.layout.layout_recycle_popwindow_show)
                //设置宽度
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                //设置高度
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                //设置外部是否可点击
                .setOutSideCancel(true)
                //设置弹出窗口动画,从屏幕底部弹出
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_product_detail, Gravity.BOTTOM, 0, 0);
        TextView tv_close = (TextView) recyclePopWindow.getItemView(R.id.tv_close);
        tv_close.setOnClickListener(view ->   {
            //取消
            recyclePopWindow.dismiss();
        });
        TextView tv_recycle_num = (TextView) recyclePopWindow.getItemView(R.id.tv_recycle_num);
        tv_recycle_num.setText(recycleBean.kainumber);
        TextView tv_stone_green_num_before = (TextView) recyclePopWindow.getItemView(R.id.tv_stone_green_num_before);
        tv_stone_green_num_before.setText(recycleBean.paymoney);
        TextView tv_stone_green_num_after = (TextView) recyclePopWindow.getItemView(R.id.tv_stone_green_num_after);
        tv_stone_green_num_after.setText(recycleBean.recoverymoney);
        TextView tv_stone_blue_num = (TextView) recyclePopWindow.getItemView(R.id.tv_stone_blue_num);
        // Shows the amount with a leading "+", marking it as added.
        tv_stone_blue_num.setText("+" + recycleBean.baoshimonney);
        TextView tv_recycle = (TextView) recyclePopWindow.getItemView(R.id.tv_recycle);
        // Confirming sends the second request. The popup stays open until that request succeeds.
        tv_recycle.setOnClickListener(view ->   {
            //确认回收
            recycleConfirm(recyclePopWindow);
        });
    }

    private void recycleConfirm(CustomPopupWindow recyclePopWindow) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        map.put("orderno", recycleOrders());
        map.put("status", 2);
        map.put("huistype", boxList.get(0).huistype);
        // Differs from the check request in the method name and this extra thid of 0.
        map.put("thid", 0);
        map.put("method", "ExeWriteBoxRecovery");
        RequestParams params = StringUtil.convertParams2(map,mContext);
        RestClient.post(UrlUtils.recycleConfirm(), params,mContext,new LoadingResponseHandler(mContext, true,null,"recycleConfirm") {
            @Override
            protected void success(String msg) {
                // On success the popup is dismissed, a toast is shown, and the screen closes with
                // result 1.
                recyclePopWindow.dismiss();
                ToastUtils.showToast(mContext,"回收成功");
                setResult(1);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets result 1 before the default back handling finishes the screen, matching the "again"
        // button.
        setResult(1);
        super.onBackPressed();
    }
}
