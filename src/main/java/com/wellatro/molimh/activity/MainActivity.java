/*
 * Hosts the five bottom-tab screens, keeping five fragments declared in the layout and showing one
 * at a time with its tab button highlighted. Setup runs through the base-class hooks:
 * loadViewLayout sets the layout and status bar, findViewById fills parallel arrays indexed 0 to
 * 4, and processLogic shows tab 0 and checks the app version. Each resume asks the server for a
 * new-user coupon gift when a uid is stored, and shows a dialog if any coupons come back. A second
 * back press within two seconds exits the app, and an incoming intent can switch tabs by index.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.umeng.commonsdk.UMConfigure;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.R;
import com.wellatro.molimh.adapter.NewGiftAdapter;
import com.wellatro.molimh.bean.NewGiftBean;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UpgradeAppHelper;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.NativeTabButton;
import com.wellatro.molimh.view.TopView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
	

	/**
	 * Parallel with mTabButtons and the three resource arrays below. Position i in each of them
	 * belongs to the same tab.
	 */
	public Fragment[] mFragments;
	NativeTabButton[] mTabButtons;	
	/**
	 * title.length (5) sizes both the fragment and button arrays. The three int arrays must keep
	 * the same length and tab order.
	 */
	int[] title = { R.string.tab_home, R.string.tab_box, R.string.tab_boxs, R.string.tab_exchange, R.string.tab_mine};
	int[] unCheckImage = {R.mipmap.ic_shop, R.mipmap.ic_box, R.mipmap.ic_boxs, R.mipmap.ic_exchange, R.mipmap.ic_mine};
	int[] checkImage = {R.mipmap.ic_shop_sel, R.mipmap.ic_box_sel, R.mipmap.ic_boxs_sel, R.mipmap.ic_exchange_sel, R.mipmap.ic_mine_sel};


	/**
	 * setFragmentShow compares a requested index against this value to skip redundant
	 * transactions.
	 */
	public int currentIndex = 0;//当前fragment索引
	//退出时的时间
	private long exitTime = 0;

	/**
	 * Created in processLogic. onDestroy removes its pending messages.
	 */
	MyHandler myHandler;
	UserInfoBean userInfoBean;



	@Override
	protected void loadViewLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		StatusBarCompat.translucentStatusBar(mContext);
		StringUtil.changeToLightStatusBar(mContext);
	}

	@Override
	protected void findViewById() {
		// The fragments come from the layout through findFragmentById rather than being created
		// here, so the layout must declare all five ids.
		mFragments = new Fragment[title.length];
		mFragments[0] = getSupportFragmentManager().findFragmentById(R.id.fragment_shop);
		mFragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragment_box);
		mFragments[2] = getSupportFragmentManager().findFragmentById(R.id.fragment_boxs);
		mFragments[3] = getSupportFragmentManager().findFragmentById(R.id.fragment_exchange);
		mFragments[4] = getSupportFragmentManager().findFragmentById(R.id.fragment_mine);
		mTabButtons = new NativeTabButton[title.length];
		mTabButtons[0] = (NativeTabButton) findViewById(R.id.tab_home);
		mTabButtons[1] = (NativeTabButton) findViewById(R.id.tab_box);
		mTabButtons[2] = (NativeTabButton) findViewById(R.id.tab_boxs);
		mTabButtons[3] = (NativeTabButton) findViewById(R.id.tab_exchange);
		mTabButtons[4] = (NativeTabButton) findViewById(R.id.tab_mine);

		/*初始化按钮UI*/
		for (int i = 0; i < title.length; i++){
			// Each button receives both drawables. setSelectedButton later decides which of the
			// two is shown.
			mTabButtons[i].setTitle(getResources().getString(title[i]));
			mTabButtons[i].setIndex(i);
			mTabButtons[i].setSelectedImage(getResources().getDrawable(checkImage[i]));
			mTabButtons[i].setUnselectedImage(getResources().getDrawable(unCheckImage[i]));
		}

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic() {
		myHandler = new MyHandler();
		// When nothing is stored under isFirst, message 3 is queued for one second later.
		// onDestroy removes it if the activity is destroyed before then.
		if (StringUtil.isBlank(Hawk.get("isFirst"))) {
			myHandler.sendEmptyMessageDelayed(3, 1000);
		}
		UMConfigure.init(mContext, UMConfigure.DEVICE_TYPE_PHONE,"");

		// setFragmentShowFirst is needed here, not setFragmentShow, because currentIndex already
		// equals 0 and setFragmentShow would treat that as no change.
		setFragmentShowFirst(currentIndex);

		//检测版本更新
		UpgradeAppHelper.checkAppVersion(mContext, true);
		userInfoBean = Hawk.get("userinfo");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The gift request runs only when a uid is stored, and it repeats on every resume.
		if (Hawk.get("uid") != null) {
			newBoyGift();
		}

	}

	//新手礼包
	private void newBoyGift(){
		Map<String, Object> map = new HashMap<>();
		// The "0" fallback applies only if the stored uid is gone by the time this line runs.
		map.put("uid", Hawk.get("uid")==null?"0":Hawk.get("uid"));
		map.put("method", "ExeAddVolume");
		RequestParams params = StringUtil.convertParams2(map, mContext);
		RestClient.post(UrlUtils.newBoyGift(), params, mContext, new LoadingResponseHandler(mContext, false, null, "newBoyGift") {
			@Override
			protected void success(String result) {
				// The response is unwrapped by convertResultData and parsed as a list. A null or
				// empty list shows nothing.
				List<NewGiftBean> newGiftBeans = JSONObject.parseArray(StringUtil.convertResultData(result, "newBoyGift"), NewGiftBean.class);
				if (newGiftBeans != null && newGiftBeans.size()>0){
					showNewGiftDialog(newGiftBeans);
				}
			}
		});
	}

	private void showNewGiftDialog(List<NewGiftBean> newGiftBeans){
		Dialog dialog = DialogUtil.initDialog(mContext, R.layout.dialog_new_gift, true);
		TextView tv_gift_title = (TextView) dialog.findViewById(R.id.tv_gift_title);
		// The headline uses only the first entry's totalvolumemoney, wrapped in HTML font tags for
		// two colours. The list below it shows every entry.
		tv_gift_title.setText(Html.fromHtml("<font color=\"#FFFFFFFF\">恭喜获得价值</font><font color=\"#FBEDCC\">" + newGiftBeans.get(0).totalvolumemoney + "</font><font color=\"#FFFFFFFF\">元优惠券</font>"));
		ListView listView = (ListView) dialog.findViewById(R.id.listview);
		NewGiftAdapter newGiftAdapter = new NewGiftAdapter(mContext, newGiftBeans);
		listView.setAdapter(newGiftAdapter);
		ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(view -> dialog.dismiss());
		ImageView tv_use = (ImageView) dialog.findViewById(R.id.tv_use);
		tv_use.setOnClickListener(view -> {
			dialog.dismiss();
			// Using the coupon closes the dialog and switches to tab 1.
			setFragmentShow(1);
		});
	}

	private void systemGG(){
		Map<String, Object> map = new HashMap<>();
		map.put("uid", Hawk.get("uid"));
		map.put("type", 1);
		map.put("method", "ExeSystemMsg");
		RequestParams params = StringUtil.convertParams2(map, mContext);
		RestClient.post(UrlUtils.systemGG(), params, mContext, new LoadingResponseHandler(mContext, false, null, "systemGG") {
			@Override
			protected void success(String result) {
				// msg is read straight from the top-level JSON. A blank or missing value shows no
				// dialog.
				String msg = JSONObject.parseObject(result).getString("msg");
				if (!StringUtil.isBlank(msg)){
					showSystemGGDialog(msg);
				}
			}
		});
	}

	private void showSystemGGDialog(String msg){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gg, null);
		Dialog dialog = builder.create();
		dialog.show();
		// The layout is set on the dialog's window after show(), replacing the content the builder
		// put in place.
		dialog.getWindow().setContentView(view);
		dialog.getWindow().setGravity(Gravity.CENTER);
		TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
		TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
		tv_title.setText("系统公告");
		tv_left.setVisibility(View.VISIBLE);
		tv_left.setText("我知道了");
		tv_left.setOnClickListener(v -> dialog.dismiss());
		tv_content.setText(msg);
	}

	/**
	 * 首次显示mFragments[index]的fragment, mTabButtons[index]的按钮
	 */
	public void setFragmentShowFirst(int index) {

		// Hides all five fragments and shows the target one in a single transaction.
		// commitAllowingStateLoss lets this commit even after state has been saved, with the risk
		// that the change is lost on restore. index must be 0 to 4.
		getSupportFragmentManager().beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2])
				.hide(mFragments[3]).hide(mFragments[4]).show(mFragments[index]).commitAllowingStateLoss();
		mTabButtons[0].setSelectedButton(false);
		mTabButtons[1].setSelectedButton(false);
		mTabButtons[2].setSelectedButton(false);
		mTabButtons[3].setSelectedButton(false);
		mTabButtons[4].setSelectedButton(false);
		mTabButtons[index].setSelectedButton(true);
		currentIndex = index;
	}

	/**
	 * 显示mFragments[index]的fragment, mTabButtons[index]的按钮
	 */
	public void setFragmentShow(int index) {
		// Re-selecting the current tab does nothing, so no transaction is committed.
		if (currentIndex != index) {
			getSupportFragmentManager().beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2])
					.hide(mFragments[3]).hide(mFragments[4]).show(mFragments[index]).commitAllowingStateLoss();
			mTabButtons[0].setSelectedButton(false);
			mTabButtons[1].setSelectedButton(false);
			mTabButtons[2].setSelectedButton(false);
			mTabButtons[3].setSelectedButton(false);
			mTabButtons[4].setSelectedButton(false);
			mTabButtons[index].setSelectedButton(true);
			currentIndex = index;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// exitTime starts at 0, so the first press always shows the toast. Example: a press at
			// t shows the toast and sets exitTime to t. A press at t+1500 gives 1500, which is not
			// over 2000, so the app exits. A press at t+2500 would show the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				MagicShopApplication.instance.exitActivity();
			}
			// Back is consumed in both branches, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (myHandler != null){
			// Pending messages are removed so that none is delivered after the activity is
			// destroyed.
			myHandler.removeMessages(1);
			myHandler.removeMessages(2);
			myHandler.removeMessages(3);
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The index extra defaults to 0 and switches to the first tab when it is absent. Any value
		// outside 0 to 4 would index past the arrays.
		setFragmentShow(intent.getIntExtra("index", 0));
	}

	@Override
	protected void onClickEvent(View view) {

	}


	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

	@Override
	protected BaseActivity getAct() {
		return this;
	}

	@Override
	protected TopView getTopViews() {
		// No TopView is supplied for this screen.
		return null;
	}
}
