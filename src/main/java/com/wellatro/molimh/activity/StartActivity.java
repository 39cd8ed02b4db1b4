/*
 * Splash screen that routes the user 500 ms after processLogic. If no "isFirst" value is stored in
 * Hawk, it shows a full-screen agreement popup whose two highlighted phrases open WebViewActivity
 * pages. Accepting stores "isFirst" and opens MainActivity; declining exits through the
 * application instance. When "isFirst" is already stored, handleMsg opens MainActivity directly.
 * Permission results go through StartActivityPermissionsDispatcher, and when the first three are
 * granted MainActivity also opens.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.R;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.utils.WeakHandler;
import com.wellatro.molimh.view.TopView;

import permissions.dispatcher.PermissionRequest;

public class StartActivity extends BaseActivity implements WeakHandler.IHandler {
	static final String TAG = "StartActivity";
	@BindView(R.id.iv_app_loading)
	ImageView iv_app_loading;
	@BindView(R.id.llt_shadow)
	LinearLayout llt_shadow;
	@BindView(R.id.splash_container)
	FrameLayout spContainer;
	/**
	 * WeakHandler delivers its messages back to handleMsg through the IHandler interface.
	 */
	WeakHandler mHandler = new WeakHandler(this);
	@Override
	protected void findViewById() {
	}

	@Override
	protected void loadViewLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_start);
		ButterKnife.bind(this);
	}

	@Override
	protected TopView getTopViews() {
		return null;
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected BaseActivity getAct() {
		return this;
	}
	
	@Override
	protected void onClickEvent(View view) {
		
	}
	@Override
	protected void processLogic() {
		// Message 1, sent after 500 ms, drives the routing in handleMsg.
		mHandler.sendEmptyMessageDelayed(1, 500);
	}
	@Override
	public void handleMsg(Message msg) {
		if (msg.what==1) {
			// Any stored value counts as a returning user; only a missing value shows the popup.
			boolean isFirst = Hawk.get("isFirst")==null;
			if (isFirst) {
				showXieyiPopWindow();
			}else {
				startActivity(new Intent(mContext, MainActivity.class));
				finish();
			}
		}
	}
	private void showXieyiPopWindow() {
		View view = LayoutInflater.from(this).inflate(com.wellatro.molimh.R.layout.layout_pay_xieyi, null);
		PopupWindow popmWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
		// The color int has alpha 0, so the popup background is fully transparent.
		popmWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		View anchorView = LayoutInflater.from(this).inflate(R.layout.activity_start, null);
		popmWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		popmWindow.setFocusable(true);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		//key监听
		view.setOnKeyListener((v,key,event)->false);
		//协议
		String string = getString(R.string.privacy_agree_1);
		SpannableStringBuilder style=new SpannableStringBuilder(string);
        // Character offsets 5–11 and 12–18 of privacy_agree_1 are colored and made clickable
        // below. They must match the two link phrases in that string resource, so changing the
        // text means changing these offsets too.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_f)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_f)),12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan=new ClickableSpan() {
			// The empty override stops the span from applying the default link color and
			// underline, so the red ForegroundColorSpan stays visible.
			@Override
			public void updateDrawState(TextPaint ds) {
			}
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(mContext,WebViewActivity.class);
				intent.putExtra("url", UrlUtils.userXieyi());
				intent.putExtra("title","用户协议");
				startActivity(intent);
			}
		};
		style.setSpan(clickableSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ClickableSpan clickableSpan2=new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
			}
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(mContext,WebViewActivity.class);
				intent.putExtra("url", UrlUtils.privacyXieyi());
				intent.putExtra("title","隐私政策");
				startActivity(intent);
			}
		};
		style.setSpan(clickableSpan2, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView tv_privacy_agree = view.findViewById(R.id.tv_privacy_agree);
		// LinkMovementMethod is needed for the ClickableSpans to receive taps.
		tv_privacy_agree.setMovementMethod(LinkMovementMethod.getInstance());
		tv_privacy_agree.setText(style);
		view.findViewById(R.id.tv_no).setOnClickListener(v->{
			popmWindow.dismiss();
			MagicShopApplication.instance.exitActivity();
		});
		view.findViewById(R.id.tv_yes).setOnClickListener(v->{
			// Storing any value makes handleMsg skip this popup on later launches.
			Hawk.put("isFirst", "1");
			popmWindow.dismiss();
			startActivity(new Intent(mContext, MainActivity.class));
			finish();
		});
	}
	/**
	 * Called by the dispatcher once all requested permissions are held; it only logs.
	 */
	void needsPermission(){
		Log.d(TAG, "needsPermission");
	};
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The dispatcher runs first; the check below is a separate path that can also open
		// MainActivity.
		StartActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
		for (int i = 0; i < grantResults.length; i++) {
			Log.d("onRequestPermissionsResult:"+grantResults[i]);
		}
		// Needs at least three results and checks only indexes 0–2. In the dispatcher's request
		// these are phone state and the two storage permissions, so the later permissions do not
		// affect this navigation.
		if (grantResults.length >= 3 &&
				grantResults[0]==PackageManager.PERMISSION_GRANTED&&
				grantResults[1]==PackageManager.PERMISSION_GRANTED&&
				grantResults[2]==PackageManager.PERMISSION_GRANTED) {
			startActivity(new Intent(mContext, MainActivity.class));
			finish();
		}
	}
	/**
	 * 显示权限说明对话框
	 * @param request
	 */
	void showRationale(final PermissionRequest request) {
		// Explains the request using the flag 0 dialog, whose buttons cancel or proceed the
		// pending PermissionRequest.
		Log.d(TAG, "showRationale");
		showPermissionFailedDialog(0,request);
	};
	void permissionDenied() {
		Log.d(TAG, "permissionDenied");
	}
	void neverAskAgain() {
		Log.d(TAG, "neverAskAgain");
	}
	/**
	 * With flag 0, the dialog's buttons cancel or proceed the request. With any other flag, the
	 * dialog offers to open this app's details page in system settings and does not use request.
	 */
	private void showPermissionFailedDialog(int flag,PermissionRequest request) {
		Dialog mDialog = DialogUtil.initDialog(mContext, R.layout.dialog_style_1,false);
		TextView tv_title = mDialog.findViewById(R.id.tv_title);
		TextView tv_content = mDialog.findViewById(R.id.tv_content);
		
		TextView tv_1 = mDialog.findViewById(R.id.tv_1);
		TextView tv_2 = mDialog.findViewById(R.id.tv_2);
		if (flag==0) {
			tv_title.setText("友情提示");
			tv_content.setText("尊敬的用户，为了不影响您的使用体验，我们将会使用 存储 拍照等权限");
			tv_1.setText("拒绝");
			tv_1.setOnClickListener(v-> {
				mDialog.dismiss();
				request.cancel();
			});
			
			tv_2.setText("授权");
			tv_2.setOnClickListener(v-> {
				mDialog.dismiss();
				request.proceed();
				
			});
		}else {
			tv_title.setText("权限设置提示");
			tv_content.setText("应用权限被拒绝, 为了不影响您的正常使用，请在 权限 中开启对应权限");
			tv_1.setText("取消");
			tv_1.setOnClickListener(v-> {
				mDialog.dismiss();
			});
			
			tv_2.setText("进入设置");
			tv_2.setOnClickListener(v-> {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// The "package" URI built from getPackageName points the settings screen at this
				// app.
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
				mDialog.dismiss();
			});
		}
	}
}
