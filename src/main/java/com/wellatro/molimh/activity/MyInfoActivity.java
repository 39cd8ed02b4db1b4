/*
 * Edits the user's social profile: avatar, nickname, QQ and WeChat. processLogic loads the cached
 * UserInfoBean stored under "userinfo" and pre-fills the fields. Tapping the avatar opens a bottom
 * popup. A camera capture writes to photoFile and returns through onActivityResult with request 6;
 * a gallery pick returns through mOnHanlderResultCallback. Both paths reach fillBitmapToImageView,
 * whose uploadImage posts the file, keeps the returned URL in headimgurl and shows it. Submitting
 * sends all four fields, with "0" for any blank one, and on success sets result 1 and closes the
 * page.
 */
package com.wellatro.molimh.activity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.wellatro.molimh.bean.BitBean;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.BitmapHelper;
import com.wellatro.molimh.utils.Constant;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.GlideImageLoader;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.PhotoUtils;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.ToastUtils;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.CustomPopupWindow;
import com.wellatro.molimh.view.TopView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的社交信息页面
 */
public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_qq)
    EditText et_qq;
    @BindView(R.id.et_wx)
    EditText et_wx;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    UserInfoBean bean;
    String TAG = "MyInfoActivity";
    Uri imageUri;
    /**
     * Remembered by showAddPhotoPopWindow so that the later camera and gallery results know which
     * ImageView to update.
     */
    ImageView iv_pic;
    Uri cropImageUri;
    ContextWrapper cw = new ContextWrapper(mContext);
    File directory = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    /**
     * Fixed camera output file in the app's external pictures directory. imageUri is derived from
     * it when the camera button is tapped.
     */
    File photoFile = new File(directory, "/photo.jpg");
    /**
     * Created in processLogic on the main thread, so its messages are handled there.
     */
    MyHandler myHandler;
    /**
     * 上传图片后的头像地址，返回的图片地址
     */
    String headimgurl;

    /**
     * 打开相册选图原片样式
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used. The gallery config limits selection to one.
            PhotoInfo photoInfo = resultList.get(0);
            BitBean bb = new BitBean();
            bb.drr = photoInfo.getPhotoPath();
            fillBitmapToImageView(bb, iv_pic);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick is only logged; the avatar stays unchanged.
            Log.d(errorMsg);
        }
    };

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(mContext);
        StringUtil.changeToLightStatusBar(mContext);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        return new TopView(topbar_iv_back, topbar_tv_title);
    }

    @Override
    protected void setListener() {
        iv_header.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        myHandler = new MyHandler();
        // May be null when nothing is cached, in which case initView leaves the inputs empty.
        bean = Hawk.get("userinfo");
        initView();
    }

    /**
     * A message with what 2 carries a BitBean holding an image path and starts the avatar upload
     * on the main thread.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                BitBean bb = (BitBean) msg.obj;
                fillBitmapToImageView(bb, iv_pic);
            }
        }
    }

    private void initView() {
        topbar_iv_back.setImageResource(R.mipmap.ic_back_black2);
        topbar_tv_title.setText("我的社交信息");
        topbar_tv_title.setTextColor(getResources().getColor(R.color.black));

        if (bean != null) {
            // Loads the saved avatar as a circle, falling back to the default icon while loading
            // or on error.
            Glide.with(mContext).load(bean.headimgurl).placeholder(R.mipmap.icon_header_default).error(R.mipmap.icon_header_default).bitmapTransform(new GlideCircleTransform(mContext)).into(iv_header);
            et_name.setText(bean.nickname);
            et_qq.setText(bean.qqcode);
            et_wx.setText(bean.wechat);
        }
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                showAddPhotoPopWindow(iv_header);
                break;
            case R.id.btn_commit:
                userInfoCommit();
                break;
        }
    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    /**
     * 提交用户信息
     */
    private void userInfoCommit() {
        String name = et_name.getText().toString().trim();
        String wx = et_wx.getText().toString().trim();
        String qq = et_qq.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Hawk.get("uid"));
        // Blank values are sent as "0". headimgurl stays null until an upload succeeds on this
        // page, so submitting without a new avatar sends "0".
        map.put("headimgurl", StringUtil.isBlank(headimgurl) ? "0" : headimgurl);
        map.put("nickname", StringUtil.isBlank(name) ? "0" : name);
        map.put("wechat", StringUtil.isBlank(wx) ? "0" : wx);
        map.put("qqcode", StringUtil.isBlank(qq) ? "0" : qq);
        map.put("method", "ExeUserNotSocia");
        RequestParams params = StringUtil.convertParams2(map, mContext);
        RestClient.post(UrlUtils.userInfoCommit(), params, mContext, new LoadingResponseHandler(mContext, true, null, "userInfoCommit") {
            @Override
            protected void success(String result) {
                ToastUtils.showToast(mContext, "修改信息成功");
                // Result code 1 tells the caller the profile changed.
                setResult(1);
                finish();
            }
        });
    }

    /**
     * 显示提供选择。
     */
    private void showAddPhotoPopWindow(ImageView iv_img) {
        // Keeps the target view for the asynchronous result paths below.
        iv_pic = iv_img;
        CustomPopupWindow photoPopWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.item_popupwindows)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true).setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_my_info, Gravity.BOTTOM, 0, 0);
        Button btn_take = (Button) photoPopWindow.getItemView(R.id.item_popupwindows_camera);
        Button btn_pick = (Button) photoPopWindow.getItemView(R.id.item_popupwindows_Photo);
        Button btn_cancel = (Button) photoPopWindow.getItemView(R.id.item_popupwindows_cancel);
        btn_take.setOnClickListener(v -> {
            photoPopWindow.dismiss();
            // With no external storage, the capture is not started and only an error is logged.
            if (PhotoUtils.hasSdcard()) {
                imageUri = Uri.fromFile(photoFile);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指定照片保存路径，photo.jpg为一个临时文件，每次拍照后这个图片都会被替换
                takePictureIntent.putExtra("orientation", 0);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Request code 6 is matched in onActivityResult to read the captured photo back
                // from imageUri.
                startActivityForResult(takePictureIntent, 6);
            } else {
                Log.e(TAG, "设备没有SD卡!");
            }
        });
        //初始化相册样式
        btn_pick.setOnClickListener(v -> {
            photoPopWindow.dismiss();
            // GalleryFinal is set up again on every pick with the red theme and a single-image,
            // crop-enabled config. The result arrives in mOnHanlderResultCallback under request
            // 1001.
            ThemeConfig theme = Constant.initThemeConfig(mContext, R.color.red_f);
            FunctionConfig functionConfig = new FunctionConfig.Builder()
                    .setEnableCamera(false).setEnableEdit(true).setEnableCrop(true).setEnableRotate(false).setCropSquare(false).setEnablePreview(false).setMutiSelectMaxSize(1).build();
            GalleryFinal.init(new CoreConfig.Builder(mContext, new GlideImageLoader(), theme).setFunctionConfig(functionConfig).build());
            GalleryFinal.openGalleryMuti(1001, functionConfig, mOnHanlderResultCallback);
        });
        btn_cancel.setOnClickListener(v -> photoPopWindow.dismiss());
    }

    /**
     * imageview 填充bitmap
     *
     * @param bb
     * @param iv_pic
     */
    private void fillBitmapToImageView(BitBean bb, ImageView iv_pic) {
        // BitmapHelper turns the picked path into a BitBean whose file field is what gets
        // uploaded. A hidden target view is made visible first.
        BitBean uploadBean = BitmapHelper.createBitFromPath(mContext, bb);
        if (iv_pic.getVisibility() == View.GONE) {
            iv_pic.setVisibility(View.VISIBLE);
        }
        uploadImage(uploadBean, iv_pic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6:
                    // The worker thread only wraps the path into a message. MyHandler then runs
                    // fillBitmapToImageView on the main thread, where views may be touched. A null
                    // imageUri ends the work without a message.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageUri == null) {
                                return;
                            }
                            BitBean bitBean = new BitBean();
                            bitBean.drr = imageUri.getPath();
                            Message msg = Message.obtain();
                            msg.obj = bitBean;
                            msg.what = 2;
                            myHandler.sendMessage(msg);
                        }
                    }).start();
                    break;
                case 7:
                    Log.d(TAG, data.getData());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BitBean bb = new BitBean();
                            bb.drr = cropImageUri.getPath();
                            Message msg = Message.obtain();
                            msg.obj = bb;
                            msg.what = 2;
                            myHandler.sendMessage(msg);
                        }
                    }).start();
                    break;
            }
        }
    }

    private void uploadImage(BitBean bitBean, ImageView iv_pic) {
        // With no file produced, nothing is uploaded and headimgurl keeps its previous value.
        File uploadFile = bitBean.file;
        if (uploadFile != null) {
            RequestParams params = new RequestParams();
            try {
                params.put("file", uploadFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            RestClient.post(UrlUtils.uploadImages(), params, this, new LoadingResponseHandler(this, true, null, "uploadImage") {
                @Override
                protected void success(String result) {
                    // The "data" field of the response is the new avatar URL. userInfoCommit sends
                    // it later.
                    headimgurl = JSONObject.parseObject(result).getString("data");
                    Log.d(TAG, "headimgurl==>" + headimgurl);
                    Glide.with(mContext).load(headimgurl).placeholder(R.mipmap.icon_header_default).error(R.mipmap.icon_header_default).bitmapTransform(new GlideCircleTransform(mContext)).into(iv_pic);
                }
            });
        }
    }
}
