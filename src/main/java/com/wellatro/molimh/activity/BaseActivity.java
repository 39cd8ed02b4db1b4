/*
 * Gives each screen subclass a shared skeleton. Subclasses supply the layout, the top-bar views to
 * reveal and their own click handling through the abstract hooks. This class finds the optional
 * top bar, hides its back, right-image and title views, and then shows only the ones the subclass
 * returns. The static mContext follows the screen most recently set up or resumed, and umeng's
 * MobclickAgent is told of each resume and pause.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.R;
import com.wellatro.molimh.view.TopView;

/**
 * Base for screens. onCreate always runs loadViewLayout, the top bar lookup, getTopViews,
 * findViewById, setListener and processLogic in that fixed order, then registers the activity with
 * MagicShopApplication until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{

	protected RelativeLayout mTopBar;

	protected ImageView topbar_iv_back;
	protected TextView topbar_tv_title;
	protected TextView topbar_tv_right;
	protected ImageView topbar_iv_right;

	/**
	 * Static, so it is shared by every screen. It refers to whichever activity last ran initView
	 * or onResume, and subclasses use it as their Context inside callbacks.
	 */
	public static BaseActivity mContext;

	protected abstract void loadViewLayout(Bundle savedInstanceState);

	protected abstract TopView getTopViews();

	protected abstract void findViewById();

	protected abstract void setListener();

	protected abstract void processLogic();

	protected abstract void onClickEvent(View view);

	/**
	 * 获取当前Activity的实例
	 * 格式如： MainActivity.this
	 *
	 * @return Activity实例
	 */
	protected abstract BaseActivity getAct();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(savedInstanceState);
		MagicShopApplication.getInstance().addActivity(this);
	}

	private void initView(Bundle savedInstanceState) {
		// Set before any hook runs, because subclass hooks such as loadViewLayout already pass
		// mContext to helpers.
		mContext = getAct();
		loadViewLayout(savedInstanceState);
		// Must follow loadViewLayout, because the top-bar views are looked up in the content view
		// that call sets.
		findTopView(mContext);
		// Runs after findTopView, so the topbar_ fields that getTopViews wraps are already filled,
		// or null when the layout has no top bar.
		showTopView(getTopViews());
		findViewById();
		setListener();
		processLogic();
	}

	/**
	 * 寻找Top View
	 */
	private void findTopView(final BaseActivity subAct) {
		mTopBar = (RelativeLayout) subAct.findViewById(R.id.top_view);

		// Layouts without R.id.top_view leave all four topbar_ fields null, and showTopView,
		// setTopTitle and onClick each check for that.
		if (mTopBar == null) {
			return;
		}
		topbar_iv_back = (ImageView) subAct.findViewById(R.id.topbar_iv_back);
		topbar_tv_title = (TextView) subAct.findViewById(R.id.topbar_tv_title);
		topbar_tv_right = (TextView) subAct.findViewById(R.id.topbar_tv_right);
		topbar_iv_right = (ImageView) subAct.findViewById(R.id.topbar_iv_right);

		// The listener is the activity itself, so these clicks come back through onClick below.
		topbar_iv_back.setOnClickListener(subAct);
		topbar_iv_right.setOnClickListener(subAct);
		topbar_tv_right.setOnClickListener(subAct);
	}

	/**
	 * 显示头部布局
	 */
	protected void showTopView(TopView topView) {
		if (topbar_iv_back != null) {
			topbar_iv_back.setVisibility(View.GONE);
		}
		if (topbar_iv_right != null) {
			topbar_iv_right.setVisibility(View.GONE);
		}
		if (topbar_tv_title != null) {
			topbar_tv_title.setVisibility(View.GONE);
		}
		// With no TopView or no list, the three views stay hidden. topbar_tv_right is never hidden
		// here, so it keeps whatever visibility the layout gives it.
		if (topView == null || topView.topViews == null) {
			return;
		}

		if (topView.topViews.size() > 0) {
			for (View view : topView.topViews) {
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void setTopTitle(String title) {
		if (topbar_tv_title != null) {
			if (title != null) {
				topbar_tv_title.setText(title + "");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Back finishes this screen. Every other click goes to onClickEvent.
		if (topbar_iv_back != null && v.getId() == R.id.topbar_iv_back) {
			finish();
		} else {
			onClickEvent(v);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the screen directly from the application's list, undoing the addActivity call
		// made in onCreate.
		MagicShopApplication.getInstance().activityList.remove(this);
	}

	//umeng统计
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every return to a screen, so the shared static points at the visible
		// activity again after another screen has been closed.
		mContext = getAct();
		MobclickAgent.onResume(this);
	}

	//umeng统计
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
