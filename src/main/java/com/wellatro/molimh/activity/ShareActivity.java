/*
 * Shows two invitation cards in a ViewPager and lets the user page between them with arrows, share
 * the current card as an image to WeChat, save it to the gallery or open WeChat. Each card is
 * built from the stored user info with an avatar, nickname, invite code and a QR code.
 * processLogic reads the "flag" extra, registers a receiver for the "share_wx" broadcast and
 * builds the cards and pager; onDestroy unregisters that receiver. The field currentItem is shared
 * by the page-change listener and the arrow, share and save handlers, so it names the card that
 * gets captured. When a "share_wx" broadcast arrives and flag is 1, checkUserShare reports the
 * share to the server.
 */
package com.wellatro.molimh.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.BitmapHelper;
import com.wellatro.molimh.utils.CodeImageUtil;
import com.wellatro.molimh.utils.DialogUtil;
import com.wellatro.molimh.utils.FileUtils;
import com.wellatro.molimh.utils.GlideCircleTransform;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.utils.UrlUtils;
import com.wellatro.molimh.view.TopView;
import com.wellatro.molimh.wxapi.WXShareWxUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareActivity extends BaseActivity {
	String	TAG			= "ShareActivity";
	/**
	 * Copied from the "flag" intent extra, 0 when absent; only the value 1 makes a completed share
	 * call checkUserShare.
	 */
	int		flag;
	@BindView(R.id.viewpager)
	ViewPager	viewpager;
	MyPagerAdapter mMyPagerAdapter;
	/**
	 * The two pre-inflated card views. The adapter shows these same instances, and share and save
	 * look them up by currentItem, so index 0 and 1 must stay in page order.
	 */
	List<View> mViews;
	/**
	 * Index of the card on screen. The arrow handlers keep it within 0..1, and onPageSelected
	 * updates it when the user swipes.
	 */
	int currentItem;
	@BindView(R.id.iv_left)
	ImageView	iv_left;
	@BindView(R.id.iv_right)
	ImageView	iv_right;;
	@BindView(R.id.tv_wx_friends)
	TextView	tv_wx_friends;
	@BindView(R.id.tv_wx_friend)
	TextView	tv_wx_friend;;
	@BindView(R.id.iv_open_wx)
	ImageView	iv_open_wx;
	@BindView(R.id.iv_save_img)
	ImageView	iv_save_img;
	/**
	 * Path of the image last written by viewSaveToImage, or "" when writing failed.
	 */
	String shareImgUrl;
	/**
	 * Invite link drawn into the QR codes: the stored shareurl followed by uid, set when each
	 * card's delayed message runs.
	 */
	String shareCodeUrl;
	WXShareBroadCast wxShareBroadCast;
	/**
	 * Receives the in-app "share_wx" broadcast. It is registered as not exported, so other apps
	 * cannot deliver to it.
	 */
	class WXShareBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(TAG, "分享完成");
			// Only screens opened with flag 1 report the share to the server; for any other flag
			// the broadcast is only logged.
			if (flag==1) {
				checkUserShare();
			}

		}
	}

	@Override
	protected void findViewById() {
	}
	@Override
	protected void loadViewLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_share);
		// Binding must follow setContentView so the @BindView fields resolve; the listeners set in
		// setListener use these fields.
		ButterKnife.bind(this);
		StringUtil.setStatusBarFullTransparent(mContext);
	}

	@Override
	protected TopView getTopViews() {
		return new TopView(topbar_iv_back, topbar_tv_title, topbar_tv_right);
	}
	
	@Override
	protected void setListener() {
		
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		iv_open_wx.setOnClickListener(this);
		iv_save_img.setOnClickListener(this);
		tv_wx_friend.setOnClickListener(this);
		tv_wx_friends.setOnClickListener(this);
		// With two pages, only the arrow that can still move is shown: page 0 hides the left arrow
		// and page 1 hides the right one.
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				currentItem = position;
				Log.d("currentItem "+currentItem);
				if (currentItem==0) {
					iv_left.setVisibility(View.GONE);
					iv_right.setVisibility(View.VISIBLE);
				}
				if (currentItem==1) {
					iv_left.setVisibility(View.VISIBLE);
					iv_right.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
	}

	@Override
	protected BaseActivity getAct() {
		return this;
	}
	
	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_left:
			// Keeps the index in 0..1. setCurrentItem also fires onPageSelected, which swaps the
			// arrow visibility.
			if (currentItem>0) {
				currentItem = currentItem-1;
				viewpager.setCurrentItem(currentItem);
			}
			break;
		case R.id.iv_right:
			if (currentItem<1) {
				currentItem = currentItem+1;
				viewpager.setCurrentItem(currentItem);
			}
			break;
		case R.id.topbar_tv_right:
			startActivity(new Intent(mContext,FriendListActivity.class));
			break;
		case R.id.tv_wx_friend:
			Log.d("分享了 "+currentItem);
			// Renders the card on screen to a file and hands its path to the WeChat share helper.
			// If saving failed, the path passed is "".
			shareImgUrl = viewSaveToImage(mViews.get(currentItem));
			new WXShareWxUtil(mContext, 2, 1, shareImgUrl, "", "分享朋友", "朋友");
			break;
		case R.id.tv_wx_friends:
			Log.d("分享了 "+currentItem);
			shareImgUrl = viewSaveToImage(mViews.get(currentItem));
			new WXShareWxUtil(mContext, 1, 1, shareImgUrl, "", "分享朋友圈", "朋友圈");
			break;
		case R.id.iv_open_wx:
			BitmapHelper.openWeixin(mContext);
			break;
		case R.id.iv_save_img:
			View view = mViews.get(currentItem);
			// The page is drawn into a bitmap here, on the UI thread; a new thread saves it.
			Bitmap bitmap = loadBitmapFromView(view);
			// The lambda uses only the bitmap captured above, so the background thread never
			// touches the view.
			new Thread(()->BitmapHelper.saveImageToGallery(mContext, bitmap)).start();
			break;
		default:
			break;
		}

	}
	@Override
	protected void processLogic() {
		flag = getIntent().getIntExtra("flag",0);
		wxShareBroadCast = new WXShareBroadCast();
		IntentFilter filter = new IntentFilter("share_wx");  
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws, so the two calls must stay together.
        registerReceiver(wxShareBroadCast, filter, Context.RECEIVER_NOT_EXPORTED); 
		initView();
		initItemViews();
		mMyPagerAdapter = new MyPagerAdapter(mViews);
        viewpager.setAdapter(mMyPagerAdapter);
        // A limit of 3 keeps both cards attached at all times, so either card can be drawn for
        // sharing.
        viewpager.setOffscreenPageLimit(3); //左右加载的页面限制
        viewpager.setPageMargin(10);		//左右页面间距
        // currentItem is still 0 here, so the pager starts on the first card, which matches
        // initView showing only the right arrow.
        viewpager.setCurrentItem(currentItem);
        //设置ViewPager的动画
        viewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
			private static final float MIN_SCALE = 0.7f;
			private static final float MIN_ALPHA = 0.5f;
            @Override
            public void transformPage(View v, float position) {
            	// Pages more than one page width away are drawn at the minimum scale and alpha.
            	if (position < -1 || position > 1) {
            		v.setAlpha(MIN_ALPHA);
                    v.setScaleX(MIN_SCALE);
                    v.setScaleY(MIN_SCALE);
                } else if(position <= 1) {
                	// Within range, scale drops by 0.3 per page width, so position 0.5 and
                	// position -0.5 both give 0.85. Alpha maps scaleFactor from 0.7..1 onto
                	// 0.5..1. At position 0.2, scaleFactor is 0.8 and alpha is 0.5 + (0.1/0.3)*0.5
                	// ≈ 0.67. From position 0.3 outward, scaleFactor is clamped to 0.7 and alpha
                	// stays 0.5.
                	float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                	if(position < 0) {
                		float scaleX=1 + 0.3f * position;
                		v.setScaleX(scaleX);
                		v.setScaleY(scaleX);
                	}else {
						float scaleX=1 - 0.3f * position;
						v.setScaleX(scaleX);
						v.setScaleY(scaleX);
					}
                	v.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
            }
        });
	}
	private void initView() {
		topbar_iv_back.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
		topbar_tv_title.setText("邀请好友");
		topbar_tv_right.setText("邀请记录");
		iv_right.setVisibility(View.VISIBLE);
	}
	/**
	 * Builds exactly two cards from item_share_view with the same user data. Card 0 differs by the
	 * image set into iv_img, and card 1 by the background of rlt_share.
	 */
	private void initItemViews() {
		mViews = new ArrayList<View>(); // 初始化View集合  
        // 加载Viewpager中图片
        for (int i = 0; i < 2; i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_share_view, null);
            RelativeLayout rlt_share = inflate.findViewById(R.id.rlt_share);
            ImageView iv_img = inflate.findViewById(R.id.iv_img);
            ImageView iv_share_image = inflate.findViewById(R.id.iv_share_image);
            // Reads "userinfo" from Hawk on each pass. The fields read below need a stored user,
            // so one must exist before this screen opens.
            UserInfoBean userInfoBean = Hawk.get("userinfo");
            ImageView iv_header = inflate.findViewById(R.id.iv_header);
    		Glide.with(mContext).load(userInfoBean.headimgurl).placeholder(R.mipmap.icon_header_default)
    		.error(R.mipmap.icon_header_default).bitmapTransform(new GlideCircleTransform(mContext)).into(iv_header);
    		TextView tv_share_code = inflate.findViewById(R.id.tv_share_code);
    		tv_share_code.setText("Hi~ 我是"+userInfoBean.nickname);
    		TextView tv_name = inflate.findViewById(R.id.tv_name);
    		tv_name.setText("我的邀请码:"+userInfoBean.uid+"，快来和我一起拼团赚红包!");
    		if (i==0) {
    			iv_img.setImageResource(R.mipmap.bg_share_1);
			}else if (i==1) {
				rlt_share.setBackgroundResource(R.mipmap.bg_share_2);
			}
    		// A Handler on the calling thread's looper runs message 1 after 1000 ms. It re-reads
    		// "userinfo", builds shareurl + uid and draws a 90 dp QR code into this card's own
    		// iv_share_image.
    		new Handler() {
    			public void handleMessage(Message msg) {
    				super.handleMessage(msg);
    				if (msg.what==1) {
    					UserInfoBean latestUserInfo = Hawk.get("userinfo");
    					String uid = latestUserInfo.uid;
						shareCodeUrl = latestUserInfo.shareurl + uid;
						Bitmap qrImage = CodeImageUtil.createQRImage(shareCodeUrl, StringUtil.dip2px(mContext, 90),StringUtil.dip2px(mContext, 90));
						iv_share_image.setImageBitmap(qrImage);
					}
    			};
    		}.sendEmptyMessageDelayed(1, 1000);
    		
            mViews.add(inflate);
        }
	};
	    
	  //将一个view保存成bitmap
	    private String viewSaveToImage(View view) {
	    	// Stays "" when storage is not mounted or any step throws; callers then receive "".
	    	String result = "";
	    	 view.setDrawingCacheEnabled(true);
	         //设置绘图缓存质量
	         view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
	         //设置绘图缓存背景颜色
	         view.setDrawingCacheBackgroundColor(Color.WHITE);
	        Bitmap bitmap = loadBitmapFromView(view);
	 
			try {
				// Writes only when external storage reports MEDIA_MOUNTED. Otherwise the thrown
				// exception is caught below and only its stack trace is printed.
				boolean sdCardExist =Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); //判断sd卡是否存在
				if(sdCardExist){
					// Every share writes to the same file name, so each call replaces the previous
					// image.
					File file = FileUtils.getFileFromName("YPP","myShareImg.jpg");
					FileOutputStream fout = new FileOutputStream(file);
					result = file.getAbsolutePath();
					// Compressed as PNG; Android ignores the quality argument 90 for this format.
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
					fout.flush();
					fout.close();
				}else{throw new Exception("创建文件失败!");}
	            
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Log.e("imagePath="+result);
			view.destroyDrawingCache();
			return result;
		}
	    
	    //根据View生成一个Bitmap
	    private Bitmap loadBitmapFromView(View v) {
	        // Draws the view at its current bounds. The view must already have a nonzero width and
	        // height, because createBitmap rejects 0. The white fill makes transparent parts of
	        // the card come out white, and layout() re-applies the view's position before drawing.
	        int left = (int) v.getX();
	        int top = (int) v.getY();
	        int width = v.getWidth();
	        int height = v.getHeight();
	        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(bmp);
	        c.drawColor(Color.WHITE);
	        v.layout(left, top, left+width, top+height);
	        v.draw(c);
	        return bmp;
	    }
	
	/**
	 * Adapter over fixed views. instantiateItem attaches the list's view and returns the view
	 * itself as the key, and isViewFromObject matches that key by identity. destroyItem only
	 * detaches the view, so its contents persist across pages.
	 */
	class MyPagerAdapter extends PagerAdapter {  
		    private List<View> list;  
		  
		    public MyPagerAdapter(List<View> list) {  
		        this.list = list;  
		    }  
		  
		    @Override  
		    public void destroyItem(ViewGroup container, int position, Object object) {  
		        container.removeView(list.get(position));  
		    }  
		  
		      
		    @Override  
		    public Object instantiateItem(ViewGroup container, final int position) {  
		        container.addView(list.get(position));  
		        // The click listener only logs the position.
		        list.get(position).setOnClickListener(view-> {
		            Log.d("position===>"+position);
		        });  
		        return list.get(position);  
		    }  
		  
		    @Override  
		    public int getCount() {  
		        return list != null ? list.size() : 0;  
		    }  
		  
		    @Override  
		    public boolean isViewFromObject(View view, Object object) {  
		        return view == object;  
		    }  
		}  
	/**
	 * Posts uid and method "ExeAddUserShare" with a loading indicator. Response code "200" sets
	 * result 1 for the calling screen, "503" shows the server's msg in a dialog, and "500" logs
	 * msg; any other code is ignored.
	 */
	private void checkUserShare() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Hawk.get("uid"));
		params.put("method", "ExeAddUserShare");
		RequestParams mRequestParams = StringUtil.convertParams2(params, this);
		RestClient.post(UrlUtils.checkUserShare(), mRequestParams, this, new LoadingResponseHandler(this, true, null,"checkUserShare") {
					@Override
					protected void success(String response) {
						JSONObject jsonObject = JSONObject.parseObject(response);
						String code = jsonObject.getString("code");
						String msg = jsonObject.getString("msg");
						if("200".equals(code)){//成功
							setResult(1);
						}else if("503".equals(code)){
							showConfirmAgainDialog(msg);
						}else if("500".equals(code)){
							Log.d(TAG, msg);
						}
					}
				});
	}
	private void showConfirmAgainDialog(String msg) {
		// Shows the server message with a single button, tv_left, that only dismisses the dialog.
		Dialog mDialog = DialogUtil.initDialog(ShareActivity.this, R.layout.dialog_gg,true);
		TextView tv_title = mDialog.findViewById(R.id.tv_title);
		TextView tv_content = mDialog.findViewById(R.id.tv_content);
		
		TextView tv_left = mDialog.findViewById(R.id.tv_left);
		tv_left.setVisibility(View.VISIBLE);
		tv_title.setText("分享提示");
		tv_content.setText(msg);
		tv_left.setText("我知道了");
		tv_left.setOnClickListener(v-> {
				mDialog.dismiss();
		});
	}
	@Override
	protected void onDestroy() {
		// Balances the registerReceiver call in processLogic.
		unregisterReceiver(wxShareBroadCast);
		super.onDestroy();
	}
}
