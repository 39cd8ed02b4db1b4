/*
 * Covers the app around the mall screens: the splash with its agreement popup, the web pages, tab
 * switching and exit, the new-user gift dialog, the version update through UpdateService, and the
 * session codes handled by LoadingResponseHandler. Most tests start activities through the
 * harness. Those that need lifecycle steps (newIntent, pause and resume, destroy) keep a
 * Robolectric ActivityController instead. updateDownload sets system properties for the offered
 * version and clears them in a finally block, so tests that run later see no offer. download runs
 * the update service until it stops itself, answer feeds a raw server body to the response
 * handler, and shown finds the showing dialog that carries a given text.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.activity.LoginActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.StartActivity;
import com.wellatro.molimh.activity.WebViewActivity;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.service.UpdateService;
import com.wellatro.molimh.utils.Config;
import com.wellatro.molimh.utils.UrlUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Splash and agreement, web pages, tabs and exit, the new-user gift, the update, the session gate. */
public class StartJobsTest extends Harness {

    /** First run shows the agreement popup; its links open the two pages; agreeing opens the main screen. */
    @Test
    public void firstRunAgreement() {
        StartActivity start = start(StartActivity.class);
        // Advancing the clock by 500 ms lets the splash reach the point where it shows the popup.
        advance(500);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        TextView text = popup.getContentView().findViewById(R.id.tv_privacy_agree);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // getSpans does not promise its results in text order, so the links are sorted by start
        // offset; links[0] is then the first link in the sentence.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly, as a tap on its text would call it.
        links[0].onClick(text);
        Intent page = nextStarted();
        assertEquals(UrlUtils.userXieyi(), page.getStringExtra("url"));
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        links[1].onClick(text);
        page = nextStarted();
        assertEquals(UrlUtils.privacyXieyi(), page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));

        click(popup.getContentView().findViewById(R.id.tv_yes));
        assertFalse(popup.isShowing());
        // Hawk key "isFirst" set to "1" records the agreement; agreementRefusedOrAlreadyGiven sets
        // it the same way to skip the popup.
        assertEquals("1", Hawk.get("isFirst"));
        started(MainActivity.class);
        assertTrue(start.isFinishing());
    }

    /** The agreement's other ways: refusing closes the app; once agreed, the splash goes straight on. */
    @Test
    public void agreementRefusedOrAlreadyGiven() {
        StartActivity start = start(StartActivity.class);
        advance(500);
        PopupWindow popup = popup();
        click(popup.getContentView().findViewById(R.id.tv_no));
        assertFalse(popup.isShowing());
        assertTrue(start.isFinishing());
        // Refusing stores nothing, so the next launch asks again.
        assertNull(Hawk.get("isFirst"));

        Hawk.put("isFirst", "1");
        start = start(StartActivity.class);
        advance(500);
        started(MainActivity.class);
        assertTrue(start.isFinishing());
        // popup() still returns the popup from the first launch, so the second launch opened none.
        assertTrue(popup == popup());
    }

    /** The agreement, rule and help pages open in WebViewActivity, served by the backend. */
    @Test
    public void webPages() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_xieyi_yonghu);
        Intent intent = nextStarted();
        // Starting the intent that was sent gives WebViewActivity the url and title extras the
        // login screen put in it.
        WebViewActivity web = start(intent);
        assertEquals("用户协议", text(web, R.id.topbar_tv_title));
        WebView view = web.findViewById(R.id.webview);
        // Robolectric's WebView loads nothing; its shadow only records the url it was asked to
        // load.
        assertEquals(UrlUtils.userXieyi(), shadowOf(view).getLastLoadedUrl());

        signIn();
        MainActivity main = start(MainActivity.class);
        // The rule link lives on the box tab, so that tab is shown first.
        click(main, R.id.tab_box);
        click(main, R.id.tv_magic_rule);
        intent = nextStarted();
        assertEquals(UrlUtils.magicBoxRule(), intent.getStringExtra("url"));
        web = start(intent);
        // no title given: the page's own title shows once the page reports it
        view = web.findViewById(R.id.webview);
        // The WebChromeClient callbacks are called by hand because Robolectric's WebView never
        // loads a page that could report them.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "规则");
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals("规则", text(web, R.id.topbar_tv_title));
        // Progress 100 hides the loading bar.
        assertEquals(View.GONE, web.findViewById(R.id.pb_use).getVisibility());

        click(main, R.id.tab_exchange);
        click(main, R.id.tv_stone_blue_help);
        // The help link on the exchange tab opens its own page.
        assertEquals(UrlUtils.StoneBlueHelp(), nextStarted().getStringExtra("url"));
    }

    /** Tabs switch the fragments, "index" from another screen selects a tab, back twice exits. */
    @Test
    public void tabsAndExit() throws Exception {
        signIn();
        // The controller is kept so the test can deliver a new intent and then destroy the
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        settle();
        MainActivity main = controller.get();
        assertShown(main, 0);
        click(main, R.id.tab_mine);
        // tab_mine selects index 4 and tab_box selects index 1.
        assertShown(main, 4);
        click(main, R.id.tab_box);
        assertShown(main, 1);

        ActivityInfo info = main.getPackageManager().getActivityInfo(new ComponentName(main, MainActivity.class), 0);
        // newIntent reaches this same instance only under singleTask, so the manifest's launch
        // mode is checked first.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // The "index" extra on a new intent picks the tab to show.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", 2));
        settle();
        assertShown(main, 2);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns.
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second back press soon after the first finishes the screen.
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy(); // a destroyed screen is let go
        assertFalse(MagicShopApplication.getInstance().activityList.contains(main));
    }

    /**
     * Checks both the index and every fragment's hidden flag. For example, with five fragments and
     * index 4, the first four must be hidden and the last one shown.
     */
    private static void assertShown(MainActivity main, int index) {
        assertEquals(index, main.currentIndex);
        for (int i = 0; i < main.mFragments.length; i++) {
            assertEquals("fragment " + i, i != index, main.mFragments[i].isHidden());
        }
    }

    /** A new user gets the coupon gift dialog once; "use" goes to the box tab. */
    @Test
    public void newUserGift() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        settle();
        MainActivity main = controller.get();
        Dialog gift = dialog();
        assertTrue(gift.isShowing());
        String title = ((TextView) gift.findViewById(R.id.tv_gift_title)).getText().toString();
        // The coupon value in the title may be any amount made of digits and dots.
        assertTrue(title, title.matches("恭喜获得价值[0-9.]+元优惠券"));
        // The dialog goes with a real grant: the user's list of usable coupons is not empty.
        assertTrue(call("ExeGetUserVolumeList", me("state", 1, "page", 1, "rows", 10)).getJSONArray("data").size() > 0);
        click(gift.findViewById(R.id.tv_use));
        assertFalse(gift.isShowing());
        assertEquals(1, main.currentIndex);

        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().resume();
        settle();
        // The count of dialogs shown does not change over a pause and resume, so the gift does not
        // come back.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** A newer version on the server offers the update; UpdateService downloads it and opens the installer. */
    @Test
    public void updateDownload() throws Exception {
        // The two properties are set before sign-in and the main screen, so the version offered
        // below is 9.9.9.
        System.setProperty("molimh.version.code", "99999999");
        System.setProperty("molimh.version.name", "9.9.9");
        try {
            signIn();
            MainActivity main = start(MainActivity.class);
            // shown finds the offer dialog by its text.
            AlertDialog offer = (AlertDialog) shown("发现新版本 9.9.9");
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            // The positive button starts UpdateService, and the intent is taken to check its class
            // and extras.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
            String url = service.getStringExtra("downloadurl");
            assertTrue(url, url.endsWith("molimh-9.9.9.apk"));

            // Storage must read as mounted, or the service stops with the message that updateRules
            // checks.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // startCommand is given flags 0 and start id 1.
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            // peek leaves the intent queued for nextStarted on the next line.
            waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = nextStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(main.getExternalFilesDir("Download"), "molimh-9.9.9.apk");
            // The file on disk has as many bytes as the same url serves, so the download was
            // complete.
            assertEquals(bytes(url).length, apk.length());
            // The installer gets a content uri from the provider with this authority.
            assertEquals("com.jiker.meipinpin.MainActivity.provider", install.getData().getAuthority());

            // a server that gives no length: the file ends with its stream, and the installer opens
            byte[] bytes = bytes(url);
            // Port 0 lets the system pick a free port, which is read back through getAddress.
            HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            plain.createContext("/", ex -> {
                // A length of 0 tells HttpServer to send a chunked response, so no Content-Length
                // header goes out.
                ex.sendResponseHeaders(200, 0);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            });
            plain.start();
            try {
                download(new Intent(service).putExtra("downloadurl", "http://127.0.0.1:" + plain.getAddress().getPort() + "/molimh-plain.apk"), true);
                assertEquals(bytes.length, new File(main.getExternalFilesDir("Download"), "molimh-plain.apk").length());
            } finally {
                // Stopping with delay 0 frees the port at once, even if the download failed.
                plain.stop(0);
            }
        } finally {
            // The properties are cleared whatever happens, so later tests see the server's normal
            // version.
            System.clearProperty("molimh.version.code");
            System.clearProperty("molimh.version.name");
        }
    }

    /** The update's rules: no offer while the server's version is not newer; a download that can't be had ends it. */
    @Test
    public void updateRules() {
        signIn();
        MainActivity main = start(MainActivity.class);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // No shown dialog, showing or not, may carry the offer text.
            assertFalse(texts(d.getWindow().getDecorView()).contains("发现新版本"));
        }
        JSONObject version = call("ExeVersionInfo").getJSONObject("data");
        Intent service = new Intent(main, UpdateService.class)
                .putExtra("downloadurl", version.getString("android_apk_path") + version.getString("android_apk"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        download(service, false);
        // With storage removed, the service ends with this message and starts no installer.
        assertEquals("SD卡不存在或者存储空间不足", toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        download(new Intent(service).putExtra("downloadurl", Config.BASE_URL + "files/none.apk"), false); // 404
    }

    /** Runs UpdateService on this download until it stops itself: its progress dialog is closed, the installer opened or not. */
    private static void download(Intent service, boolean installs) {
        // get() returns the service instance, which is needed for isStoppedBySelf.
        UpdateService update = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
        // The progress dialog is taken right after start, while the service has it open.
        Dialog progress = dialog();
        waitFor("the download to end", () -> shadowOf(update).isStoppedBySelf());
        assertFalse(progress.isShowing());
        // getNextStartedActivity also takes the intent off the queue, so a later check starts from
        // empty.
        assertEquals(installs, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    /** 202 sends the user back to login; 203 wipes the data (other codes: AccountJobsTest.serverRefusals). */
    @Test
    public void sessionGate() {
        signIn();
        // A stale token makes the next request that needs a session come back with code 202.
        Hawk.put("token", "stale");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        Intent login = started(LoginActivity.class);
        // The flags are compared exactly, so an added flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, login.getFlags());
        assertNull(Hawk.get("uid"));
        assertNull(Hawk.get("token"));
        assertNull(Hawk.get("userinfo"));
        // A 202 sends the user back to login without a toast.
        assertNull(toast());

        // no rule of the backend answers 203: such an answer goes to the handler as loopj hands it
        Hawk.put("isFirst", "1");
        // These values are put in so the checks below can show that 203 clears them.
        Hawk.put("uid", "1");
        answer(main, "{\"code\":203,\"msg\":\"账号异常，数据已清除\",\"data\":null}");
        assertEquals("账号异常，数据已清除", toast());
        // isFirst is cleared too, so the next launch shows the agreement again.
        assertNull(Hawk.get("isFirst"));
        assertNull(Hawk.get("uid"));
    }

    /** Hands a server answer to the app's response handler, as loopj does. */
    private static void answer(MainActivity main, String body) {
        // The empty success override is enough: only the handler's code checks run, and they act
        // before any success callback.
        new LoadingResponseHandler(main, false, null, "gate") {
            @Override
            protected void success(String result) {
            }
        }.onSuccess(200, null, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The showing dialog that shows this text. */
    static Dialog shown(String text) {
        // Only a dialog that is still showing counts, and its text is searched through its whole
        // view tree.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        // Failing with the text searched for shows which dialog was missing.
        throw new AssertionError("no dialog shows " + text);
    }

    private static byte[] bytes(String url) throws Exception {
        // Reads the whole body from the url, and the stream is closed even on failure.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
