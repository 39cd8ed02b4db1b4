package com.wellatro.molimh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wellatro.molimh.AES.AES;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.utils.StringUtil;
import com.wellatro.molimh.wxapi.WXPayEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in started in the same JVM
 * (before utils.Config reads molimh.server). loopj answers arrive on the main looper, so the tests settle it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    static {
        Backend.start();
    }

    /** Every request of the test is counted by {@link #settle()}, from the first one on. */
    @org.junit.Before
    public void countRequests() {
        pool();
    }

    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 100000000L);

    /** A phone number no other test has used in this JVM. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** Idles the main looper until no request is in flight and nothing is due on it. */
    protected static void settle() {
        Counting pool = pool();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pool.busy();
            quiet = busy ? 0 : quiet + 1;
            sleep(busy ? 10 : 2);
        }
    }

    /** Lets time pass on the main looper (delayed messages, countdowns), then settles. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Settles until the condition holds, or fails after 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        settle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen of this intent as the system would, and settles its first requests. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** The next screen the app asked to start (fails when there is none). */
    protected static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }

    protected static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to " + view);
        }
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Posts a form straight to the backend (for setting up state), as the app would, and returns its answer. */
    protected static JSONObject call(String method, Object... keyValues) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("method", method);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.put(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("molimh.server") + "api/" + method)
                    .openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            return JSON.parseObject(bytes.toString(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Decrypts one AES login field of an answer, as the login screens do. */
    protected static String field(JSONObject answer, String name) {
        return AES.Decrypt(StringUtil.aesReplaceResp(answer.getString(name)));
    }

    /** Registers a new account by phone, password and the SMS code from the server's log; returns the answer. */
    protected static JSONObject register(String phone, String pwd) {
        call("ExeUserPhoneSmsSend", "phone", phone, "state", 1);
        JSONObject answer = call("ExeUserPhoneReg", "phone", phone, "pwd", pwd, "smscode", Backend.smsCode(phone));
        if (answer.getIntValue("code") != 200) {
            throw new AssertionError("register failed: " + answer);
        }
        return answer;
    }

    /**
     * A new registered user, signed in as the login screens leave it (Hawk uid, token, userinfo, credentials),
     * past the first-run agreement. Returns the uid.
     */
    protected static String signIn() {
        String phone = newPhone();
        JSONObject answer = register(phone, "pw123456");
        String uid = field(answer, "data");
        String token = field(answer, "token");
        JSONObject info = call("ExeUserInfo", "uid", uid, "token", token);
        Hawk.put("userinfo", JSON.parseObject(info.getString("data"), UserInfoBean.class));
        Hawk.put("uid", uid);
        Hawk.put("token", token);
        Hawk.put("jusername", phone);
        Hawk.put("jpassword", "pw123456");
        Hawk.put("isFirst", "1");
        return uid;
    }

    /** The signed-in user's uid and token, for {@link #call}. */
    protected static Object[] me(Object... more) {
        Object[] all = new Object[4 + more.length];
        all[0] = "uid";
        all[1] = Hawk.get("uid");
        all[2] = "token";
        all[3] = Hawk.get("token");
        System.arraycopy(more, 0, all, 4, more.length);
        return all;
    }

    /**
     * loopj's pool, swapped once for one that counts every task from the moment it is handed in. It runs one
     * request at a time: loopj shares one HttpContext among its requests, and two at once may read each other's
     * connection from it (ConnectionShutdownException), which would make a test fail by chance.
     */
    private static Counting pool() {
        try {
            Field f = RestClient.class.getDeclaredField("client");
            f.setAccessible(true);
            com.loopj.android.http.AsyncHttpClient client = (com.loopj.android.http.AsyncHttpClient) f.get(null);
            if (!(client.getThreadPool() instanceof Counting)) {
                client.setThreadPool(new Counting());
            }
            return (Counting) client.getThreadPool();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final class Counting extends ThreadPoolExecutor {
        private final AtomicLong handedIn = new AtomicLong();
        private final AtomicLong done = new AtomicLong();

        Counting() {
            super(1, 1, 0, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>());
        }

        @Override
        public void execute(Runnable task) {
            handedIn.incrementAndGet();
            super.execute(task);
        }

        @Override
        protected void afterExecute(Runnable task, Throwable error) {
            done.incrementAndGet();
        }

        boolean busy() {
            return done.get() < handedIn.get();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Drags a refresh layout by touch, down (refresh) or up (load more; its list must be at the end), and settles. */
    protected static void pull(View layout, boolean up) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = 10, from = up ? 400 : 10;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int n = 1; n <= 4; n++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + n * 20, android.view.MotionEvent.ACTION_MOVE, x, from + (up ? -100 : 100) * n, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, from + (up ? -400 : 400), 0));
        settle();
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Every text shown in a view tree, one per line. */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof android.widget.TextView) {
                b.append(((android.widget.TextView) v).getText()).append('\n');
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return b.toString();
    }

    /** The next screen the app asked to start, checked to be of this type. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs a send-code countdown that a tap has started: it shows 59s … 0s, a second each, then gives the button back. */
    protected static void countDown(android.widget.TextView send) {
        List<String> expected = new ArrayList<>();
        for (int left = 59; left >= 0; left--) {
            expected.add(left + "s");
        }
        expected.add("发送验证码");
        List<String> shown = new ArrayList<>();
        String last = send.getText().toString();
        for (int i = 0; i < 140 && !send.isEnabled(); i++) {
            advance(500);
            if (!send.getText().toString().equals(last)) {
                last = send.getText().toString();
                shown.add(last);
            }
        }
        org.junit.Assert.assertEquals(expected, shown);
    }

    /** The text that the QR code shown in this image view decodes to. */
    protected static String qrText(ImageView view) throws Exception {
        Bitmap image = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        return new QRCodeReader().decode(bits, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** A tap on a check box or radio button (it has no click listener of its own), then settles. */
    protected static void tick(View box) {
        box.performClick();
        settle();
    }

    /** Adds an address of the signed-in user on the server; returns its id. */
    protected static String addAddress(String name) {
        return call("ExeMallddress", me("state", 1, "receivername", name, "phone", newPhone(), "province", "广东省",
                "city", "广州市", "area", "天河区", "address", name + "的家", "isdefault", 0)).getString("id");
    }

    /** Opens a box through the server with green stones and this coupon (or 0); returns the first item won. */
    protected static JSONObject openBox(Object boxid, Object volumeid) {
        return call("ExeWriteBoxPay", me("boxid", boxid, "paytype", 1, "volumeid", volumeid))
                .getJSONObject("data").getJSONArray("boxlist").getJSONObject(0);
    }

    /** WeChat's answer to a payment, handed in through its callback screen as the WeChat app does. */
    protected static void weChatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
    }

    /** Takes the new-user gift (once per user) and opens the new-user box with its free coupon; returns the item won. */
    protected static JSONObject openGiftBox() {
        call("ExeAddVolume", me());
        return openBox(5, call("ExeGetBoxVolume", me("boxid", 5, "paytype", 1)).getJSONObject("data").getString("defaultvolumeid"));
    }

    /** Recycles a won item for green and blue stones. */
    protected static void recycle(JSONObject item) {
        call("ExeWriteBoxRecovery", me("orderno", item.getString("orderno"), "status", 2, "thid", 0));
    }
}
