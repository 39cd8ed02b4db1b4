/*
 * Application subclass that sets up process-wide state at startup and keeps it in public static
 * fields for the rest of the app. onCreate records the instance and sets the WeChat app id and
 * secret. Then initLibraries initializes Hawk storage, pre-initializes Umeng from manifest
 * meta-data, requests the OAID, registers with WeChat and finally fills keyStr from the native
 * DataEncryption.Decrypt, which AES reads to build its key. regToWxPay caches one registered
 * WeChat API per payment app id, and the instance also collects activities so that exitActivity
 * can finish each one added.
 */
package com.wellatro.molimh;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.renlalin.DataEncryption;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MagicShopApplication extends Application {
    public static final String TAG = "YL_AD_CALLBACK";
    public static final String TAG_LITTLE = "YL_VIDEO_CALLBACK";
    public static MagicShopApplication instance;
    public static IWXAPI wxapi;
    public static List msgList;
    public static String WX_APP_ID;
    public static String WX_APP_SECRET;
    public static String wxapiPayID;
    public static int provinceInt;
    public static int cityInt;
    public static int areaInt;
    public static String keyStr;
    /**
     * 按支付 app_id 缓存已注册的微信接口
     */
    public static Map<String, IWXAPI> wxapiPayMap = new HashMap<>();


    public static String OAID;
    public static String AAID;
    public static String VAID;

    public static String UM_KEY;
    public static String UM_CHANNEL;

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 23 and up, installs a VM policy with no detections enabled, replacing any earlier
        // VM policy.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        instance = this;
        // setWxKeys must run before initLibraries, because regToWx inside it reads WX_APP_ID.
        setWxKeys();
        initLibraries();
    }

    private void setWxKeys() {
        WX_APP_ID = "YOUR_WX_APP_ID";
        WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    }

    private void initLibraries() {
        Hawk.init(getApplicationContext()).build();

        UMConfigure.setLogEnabled(Log.isDebug);
        UM_KEY = StringUtil.getMetaValue(this, "UMENG_APPKEY");
        UM_CHANNEL = StringUtil.getMetaValue(this, "UMENG_CHANNEL");
        UMConfigure.preInit(this, UM_KEY, UM_CHANNEL);

        // The callback may arrive later, and OAID stays null until it does, so readers must allow
        // for null.
        UMConfigure.getOaid(this, new UMConfigure.OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Log.d(TAG, "OAID==>" + oaid);
                OAID = oaid;

            }
        });

        regToWx();

        // This runs after UMConfigure.setLogEnabled above has already read Log.isDebug, so
        // switching it off here does not change Umeng's logging.
        if (!StringUtil.isApkInDebug(getApplicationContext())) {
            Log.isDebug = false;
        }

        // Until this yields a 16-character string, AES.generateKey returns null and every AES call
        // returns null.
        keyStr = DataEncryption.Decrypt("0", getApplicationContext());

    }




    /**
     * 将应用程序注册到微信
     */
    private void regToWx() {
        //       第二个参数是指你应用在微信开放平台上的 AppId
        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        //        将该app注册到微信
        wxapi.registerApp(WX_APP_ID);
    }

    /**
     * 将应用程序注册到微信支付的指定 APPID
     */
    public void regToWxPay(String appPayid) {

        // Each pay app id is registered only once. Later calls with the same id reuse the cached
        // IWXAPI but still make it the current wxapiPayID.
        if (wxapiPayMap.get(appPayid) == null) {
            //       第二个参数是指你应用在微信开放平台上的 AppId
            IWXAPI iwxapiPay = WXAPIFactory.createWXAPI(this, appPayid, true);

            //        将该app注册到微信
            iwxapiPay.registerApp(appPayid);
            wxapiPayMap.put(appPayid, iwxapiPay);
        }

        wxapiPayID = appPayid;
    }


    public static MagicShopApplication getInstance() {
        return instance;
    }


    /**
     * Holds the activities passed to addActivity in insertion order, and exitActivity finishes
     * them in that order.
     */
    public List<Activity> activityList = new LinkedList<Activity>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }


    public void exitActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Deletes every entry stored through Hawk, while the static fields set in onCreate stay
        // untouched.
        Hawk.deleteAll();
    }


}
