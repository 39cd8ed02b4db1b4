/*
 * Drives the box screens end to end against the local backend. Each test signs in a user, sets up
 * server state through call, starts activities and taps them. It then checks their text, popups,
 * toasts, started intents and the server balances. The helpers here build intents, read the
 * green-stone balance, earn stones by opening and recycling boxes, find the welcome dialog, wait
 * out the opening animation and page lists. A result screen's outcome is handed back by hand with
 * receiveResult, and settle then lets the calling screen reload.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.activity.BoxOpenActivity;
import com.wellatro.molimh.activity.CouponActivity;
import com.wellatro.molimh.activity.FuliActivity;
import com.wellatro.molimh.activity.GreenStoneBuyActivity;
import com.wellatro.molimh.activity.MagicBoxActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.ProductInBoxsActivity;
import com.wellatro.molimh.activity.RewardAllRecordActivity;
import com.wellatro.molimh.bean.BoxListBean;
import com.wellatro.molimh.bean.BoxPayBean;
import com.wellatro.molimh.bean.CouponBean;
import com.wellatro.molimh.bean.GreenStoneBuyBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The box tab, opening boxes, the welfare centre, winners, shortfall and coupon choice. */
public class BoxJobsTest extends Harness {

    /**
     * MediaInfo(1000, 0) gives every data source a 1000 ms duration and no preparation delay, so
     * prepare finishes at once.
     */
    @Before
    public void media() {
        // Robolectric decodes no media: the opening sound gets a plain length, as a device reads it from the file
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * The intent uses the application context; callers add the extras each screen reads.
     */
    private static Intent screen(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Reads balance_integral from ExeGetRmbAssets for the signed-in user, the same figure the
     * screens show in tv_stone_green.
     */
    private static long green() {
        return call("ExeGetRmbAssets", me()).getJSONObject("data").getLongValue("balance_integral");
    }

    /**
     * Signs in a new user with at least this many green stones, earned as the server allows: the new-user gift
     * opens the new-user boxes, and boxes opened with stones are recycled for stones, until enough (a new user
     * when the stones run out). The gift's 满39 coupon stays unused.
     */
    private static void signInWithGreen(long atLeast) {
        // Each outer pass is a fresh user. A single box 4 costs 39 stones (five cost 195, as
        // openFiveAgainAndGoToMyBoxes shows), so the inner loop opens one while the balance still
        // covers it. A user whose balance falls below 39 before reaching atLeast is dropped, and
        // the loop signs in another.
        while (true) {
            signIn();
            recycle(openGiftBox());
            recycle(openBox(6, 0));
            long green = green();
            while (green < atLeast && green >= 39) {
                recycle(openBox(4, 0));
                green = green();
            }
            if (green >= atLeast) {
                return;
            }
        }
    }

    private static java.util.List<Dialog> welcomes() {
        // getShownDialogs keeps every dialog shown during the test, dismissed ones too. The count
        // is therefore the number of times the welcome appeared, not the number still open.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.iv_play) != null).collect(java.util.stream.Collectors.toList());
    }

    /** Lets the opening animation run until the items show. */
    private static void reveal(BoxOpenActivity open) {
        // The cap is 20 seconds of wall-clock time; if the items never show, the assert below
        // fails instead of the loop hanging.
        long end = System.currentTimeMillis() + 20000;
        while (open.findViewById(R.id.llt_box_open).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            advance(100);
        }
        assertEquals(View.VISIBLE, open.findViewById(R.id.llt_box_open).getVisibility());
    }

    /** Scrolls a list to its end and pulls its refresh layout up for the next page. */
    private static void loadMore(View screen, ListView list) {
        // Selecting the last row and then scrolling in 1000 px steps, at most 20 of them, stops
        // once canScrollVertically(1) is false, so the pull starts from the very bottom.
        list.setSelection(list.getCount() - 1);
        advance(50);
        for (int n = 0; n < 20 && list.canScrollVertically(1); n++) {
            list.scrollListBy(1000);
            advance(50);
        }
        pull(screen.findViewById(R.id.refreshLayout), true);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // 720×1280
    public void browseTheBoxes() {
        signIn();
        call("ExeAddVolume", me()); // the gift already taken: no gift dialog
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_box);
        // Index 1 of mFragments is the fragment the box tab just showed; its view holds the
        // balances, banner and box list.
        View magic = main.mFragments[1].getView();

        assertEquals("0", text(magic, R.id.tv_stone_green));
        assertEquals("0", text(magic, R.id.tv_stone_blue));
        assertEquals(View.VISIBLE, magic.findViewById(R.id.iv_promotion).getVisibility());
        ListView list = magic.findViewById(R.id.listview);
        advance(100); // the promotion image comes in and sizes its view
        // The first row's bottom must fall within the list's height after the banner image has
        // sized itself.
        assertTrue("the first box row fits below the banner", list.getChildCount() > 0 && list.getChildAt(0).getBottom() <= list.getHeight());
        assertEquals(4, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for position 0, independent of what
        // is on screen; the same row later serves as the clicked view.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("数码魔盒", text(row, R.id.tv_product_name));
        assertEquals("商品价值￥79~￥2999", text(row, R.id.tv_product_price_area));
        assertEquals("1至尊款 共6款", text(row, R.id.tv_shape_num));
        ViewFlipper vf = magic.findViewById(R.id.vf);
        int notices = vf.getChildCount();
        assertTrue(notices > 0 && vf.isFlipping());

        // the welcome dialog, once
        assertEquals(1, welcomes().size());
        Dialog welcome = welcomes().get(0);
        assertTrue(welcome.isShowing());
        // The "welcome" key records that the dialog was shown. Coming back to the tab below keeps
        // the shown count at 1.
        assertEquals("1", Hawk.get("welcome"));
        click(welcome.findViewById(R.id.iv_play));
        assertFalse(welcome.isShowing());
        click(main, R.id.tab_home);
        click(main, R.id.tab_box);
        assertEquals(1, welcomes().size());
        assertEquals(notices, vf.getChildCount()); // shown again: the notices replace the old ones

        // a box, the rule page, the winners
        list.performItemClick(row, 0, 0);
        Intent box = started(MagicBoxActivity.class);
        assertEquals("1", box.getStringExtra("boxid"));
        click(magic.findViewById(R.id.tv_magic_rule));
        // nextStarted takes the newest started intent, here the rule page's web address.
        assertTrue(nextStarted().getStringExtra("url").endsWith("boxrule.html"));
        click(magic.findViewById(R.id.tv_more));
        started(RewardAllRecordActivity.class);

        // no more boxes past the first page; the rows stay
        loadMore(magic, list);
        assertEquals("没有更多数据了", toast());
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(row, 0, 0); // a row still opens its box once the last page came back empty
        assertEquals("1", nextStarted().getStringExtra("boxid"));
    }

    @Test
    public void openANewUserBoxAndRecycleFromTheReveal() {
        signIn();
        call("ExeAddVolume", me()); // the new-user gift, as the main screen takes it
        // Box 5 with boxfrmtype 1 is how the welfare centre opens the new-user box
        // (theWelfareCentre checks the same extras).
        MagicBoxActivity box = start(screen(MagicBoxActivity.class).putExtra("boxid", "5").putExtra("boxfrmtype", 1));
        assertEquals("新人福利盒", text(box, R.id.topbar_tv_title));
        assertEquals("0", text(box, R.id.tv_stone_green));
        assertEquals("9魔石", text(box, R.id.tv_one_shot));

        click(box, R.id.llt_one_shot);
        View pay = popup().getContentView();
        // The 9-stone price less the 10-stone coupon gives 0 and not -1: the next line checks the
        // pay amount stops at zero.
        assertEquals("新人专享券 -10.0魔石", text(pay, R.id.tv_coupon));
        assertEquals("0魔石", text(pay, R.id.tv_pay_money));
        click(pay.findViewById(R.id.tv_pay));
        Intent opened = started(BoxOpenActivity.class);
        // A single open carries one item in boxlist; the reveal must show exactly that item's name
        // and price.
        BoxListBean item = ((BoxPayBean) opened.getSerializableExtra("boxPay")).boxlist.get(0);

        BoxOpenActivity open = start(opened);
        reveal(open);
        assertEquals(item.productname, text(open, R.id.tv_one_shot_name));
        assertEquals("￥" + item.paymoney, text(open, R.id.tv_one_shot_price));

        click(open, R.id.tv_recycle);
        View quote = popup().getContentView();
        assertEquals("1", text(quote, R.id.tv_recycle_num));
        assertEquals(item.recoverymoney, text(quote, R.id.tv_stone_green_num_after));
        assertEquals("+" + item.baoshimonney, text(quote, R.id.tv_stone_blue_num));
        click(quote.findViewById(R.id.tv_recycle));
        assertEquals("回收成功", toast());
        assertTrue(open.isFinishing());
        // Result code 1 is what the box screen reacts to. Robolectric does not deliver it between
        // activities, so receiveResult hands it over below.
        assertEquals(1, shadowOf(open).getResultCode());

        shadowOf(box).receiveResult(opened, 1, null);
        settle();
        // The user started at 0 stones and paid 0, so after the recycle the balances equal the
        // item's recovery and gem values exactly.
        assertEquals(item.recoverymoney, text(box, R.id.tv_stone_green));
        assertEquals(item.baoshimonney, text(box, R.id.tv_stone_blue));
    }

    @Test
    public void openFiveAgainAndGoToMyBoxes() {
        // 190 stones are needed to pay five box 4 opens with the 5-stone coupon.
        signInWithGreen(190);
        long before = green();
        MagicBoxActivity box = start(screen(MagicBoxActivity.class).putExtra("boxid", "4"));
        assertEquals(String.valueOf(before), text(box, R.id.tv_stone_green));
        // Five opens at 39 each give 195.
        assertEquals("195魔石", text(box, R.id.tv_five_shot));

        click(box, R.id.llt_five_shot);
        View pay = popup().getContentView();
        assertEquals("生活魔盒 ×5", text(pay, R.id.tv_box_name));
        assertEquals("开盒满减券 -5.0魔石", text(pay, R.id.tv_coupon));
        // 195 less the 5-stone coupon gives 190.
        assertEquals("190魔石", text(pay, R.id.tv_pay_money));
        click(pay.findViewById(R.id.tv_pay));
        Intent opened = nextStarted();
        // a screen left before its reveal gets none (the reveal would load images for a destroyed screen)
        ActivityController<BoxOpenActivity> left = Robolectric.buildActivity(BoxOpenActivity.class, opened).setup();
        // A drawable on the gif view means the animation has started, so the screen is destroyed
        // mid-animation rather than before it.
        waitFor("the animation", () -> ((ImageView) left.get().findViewById(R.id.iv_open_box_gif)).getDrawable() != null);
        left.pause().stop().destroy();
        // The second screen reuses the same intent and its paid boxPay, so nothing is paid again:
        // the balance below drops by 190 once.
        BoxOpenActivity open = start(opened);
        reveal(open);
        assertEquals(View.GONE, left.get().findViewById(R.id.llt_box_open).getVisibility());
        // The five items are split two and three over the two rows.
        assertEquals(2, ((ViewGroup) open.findViewById(R.id.llt_five_shot_1)).getChildCount());
        assertEquals(3, ((ViewGroup) open.findViewById(R.id.llt_five_shot_2)).getChildCount());
        assertEquals(before - 190, green());

        click(open, R.id.tv_boxs_go);
        Intent boxs = started(MainActivity.class);
        // Both "go to my boxes" buttons, here and on the box screen below, open MainActivity with
        // index 2.
        assertEquals(2, boxs.getIntExtra("index", 0));
        click(open, R.id.tv_again);
        assertTrue(open.isFinishing());
        assertEquals(1, shadowOf(open).getResultCode());
        shadowOf(box).receiveResult(opened, 1, null);
        settle();
        assertEquals(String.valueOf(before - 190), text(box, R.id.tv_stone_green));

        click(box, R.id.tv_boxs);
        assertEquals(2, nextStarted().getIntExtra("index", 0));
    }

    @Test
    public void openingRules() {
        signIn();
        openGiftBox(); // a new-user box opens once per user
        MagicBoxActivity box = start(screen(MagicBoxActivity.class).putExtra("boxid", "5").putExtra("boxfrmtype", 1));
        click(box, R.id.llt_one_shot);
        View pay = popup().getContentView();
        assertEquals("不使用优惠券", text(pay, R.id.tv_coupon));
        click(pay.findViewById(R.id.tv_pay));
        // The refusal comes as a toast after pay; the box screen is left open.
        assertEquals("新人盒子每人限开一次", toast());
    }

    @Test
    public void theWelfareCentre() {
        signIn();
        FuliActivity fuli = start(FuliActivity.class);
        assertEquals("新人福利盒", text(fuli, R.id.tv_fuli_title_1));
        // The new-user box lists five products in llt_products.
        assertEquals(5, ((ViewGroup) fuli.findViewById(R.id.llt_products)).getChildCount());
        assertTrue(text(fuli, R.id.tv_fuli_rule).startsWith("新用户专享"));
        assertEquals("新人惊喜盒", text(fuli, R.id.tv_fuli_title_2));
        assertEquals("原价: ￥49", text(fuli, R.id.tv_product_price_market));
        assertEquals("￥9", text(fuli, R.id.tv_product_price));
        assertTrue(((ViewGroup) fuli.findViewById(R.id.vf)).getChildCount() > 0);

        click(fuli, R.id.tv_open_box_1);
        Intent box = started(MagicBoxActivity.class);
        assertEquals("5", box.getStringExtra("boxid"));
        // Only the first box carries boxfrmtype 1; the second is checked by its boxid alone.
        assertEquals(1, box.getIntExtra("boxfrmtype", 0));
        click(fuli, R.id.tv_open_box_2);
        assertEquals("6", nextStarted().getStringExtra("boxid"));
        click(fuli, R.id.tv_more);
        started(RewardAllRecordActivity.class);
    }

    @Test
    public void winnerRecordsWithTry() {
        signIn();
        // The nickname is read from the server before the open, so the record row can be matched
        // to this user.
        String name = call("ExeUserInfo", me()).getJSONObject("data").getString("nickname");
        // Opening and recycling the gift box writes a winner record for this user, the newest row
        // in the list.
        recycle(openGiftBox());

        RewardAllRecordActivity records = start(RewardAllRecordActivity.class);
        ListView list = records.findViewById(R.id.lv_record);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(name, text(row, R.id.tv_user_name));
        assertEquals("新人福利盒", text(row, R.id.tv_box_name));
        click(row.findViewById(R.id.tv_try));
        Intent box = started(MagicBoxActivity.class);
        assertEquals("5", box.getStringExtra("boxid"));

        // later pages append, until there is no more
        int all = call("ExeBoxNotice", "page", 1, "rows", 10000, "boxid", 0, "state", 1).getJSONArray("data").size();
        // Pages are pulled, at most 1000 times, until the latest toast says there is no more data.
        for (int n = 0; n < 1000 && !"没有更多数据了".equals(toast()); n++) {
            loadMore(records.getWindow().getDecorView(), list);
        }
        assertEquals("没有更多数据了", toast());
        // The count must match exactly: later pages are appended with none missing or repeated.
        assertEquals(all, list.getAdapter().getCount());
    }

    @Test
    public void couponChoiceAndShortfallOrder() {
        signIn();
        call("ExeAddVolume", me());
        MagicBoxActivity box = start(screen(MagicBoxActivity.class).putExtra("boxid", "1"));
        click(box, R.id.llt_one_shot);
        View pay = popup().getContentView();
        assertEquals("新人专享券 -10.0魔石", text(pay, R.id.tv_coupon));
        // Box 1 costs 69 for one: 69 less the 10-stone coupon gives 59, and with the 5-stone
        // coupon below it gives 64.
        assertEquals("59魔石", text(pay, R.id.tv_pay_money));

        // pick another coupon for this box
        click(pay.findViewById(R.id.rlt_coupon));
        Intent choose = started(CouponActivity.class);
        assertEquals(0, choose.getIntExtra("mine", -1));
        CouponActivity coupons = start(choose);
        ListView usable = coupons.findViewById(R.id.listview_1);
        assertEquals(2, usable.getAdapter().getCount());
        // The two usable coupons may come back in either order, so the row is chosen by name.
        int at = ((CouponBean) usable.getAdapter().getItem(0)).volumename.equals("开盒满减券") ? 0 : 1;
        View row = usable.getAdapter().getView(at, null, usable);
        assertEquals("使用", text(row, R.id.tv_coupon_state));
        click(row);
        assertTrue(coupons.isFinishing());
        // The coupon screen's own result code and intent are passed to the box screen, whose pay
        // popup then shows the new coupon.
        shadowOf(box).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("开盒满减券 -5.0魔石", text(pay, R.id.tv_coupon));
        assertEquals("64魔石", text(pay, R.id.tv_pay_money));

        // a fresh user has no green stones: the shortfall becomes a money order
        click(pay.findViewById(R.id.tv_pay));
        Intent shortfall = started(GreenStoneBuyActivity.class);
        assertEquals(1, shortfall.getIntExtra("type", 0));
        GreenStoneBuyBean order = (GreenStoneBuyBean) shortfall.getSerializableExtra("greenStone");
        GreenStoneBuyActivity buy = start(shortfall);
        // With a 0 balance the whole 64 stones are bought, at ￥1 per stone.
        assertEquals("64个魔石", text(buy, R.id.tv_stone_green_num));
        assertEquals("￥64", text(buy, R.id.tv_stone_green_rmb));
        assertEquals("0", text(buy, R.id.tv_blance));
        assertEquals("￥64 确认支付", text(buy, R.id.tv_pay));

        // The checkbox is ticked before the payment channels are offered.
        tick(buy.findViewById(R.id.checkbox));
        click(buy, R.id.tv_pay);
        View channels = popup().getContentView();
        assertEquals("￥64", text(channels, R.id.tv_pay_money));
        tick(channels.findViewById(R.id.rb_wx));
        click(channels.findViewById(R.id.tv_pay));
        weChatPayAnswer(-1); // WeChat says the payment failed: said so, and the screen stays
        assertEquals("支付失败", toast());
        assertFalse(buy.isFinishing());
        click(buy, R.id.tv_pay);
        channels = popup().getContentView();
        tick(channels.findViewById(R.id.rb_alipay));
        click(channels.findViewById(R.id.tv_pay));
        // The Alipay answer comes back asynchronously, so the test waits for the screen to finish
        // instead of checking right away.
        waitFor("the Alipay answer", buy::isFinishing);
        assertEquals("支付宝支付不可用", toast());
        // unpaid: the order stays open and the coupons unused
        assertEquals(2, call("ExeGetUserVolumeList", me("page", 1, "rows", 10, "state", 1)).getJSONArray("data").size());
        // Code 200 here shows the order number is still accepted for payment.
        assertEquals(200, call("ExeWriteBoxPayRmb", me("orderno", order.orderno, "classtype", 2)).getIntValue("code"));
    }

    @Test
    public void boxesContainingAProduct() {
        signIn();
        // Product 1012 is in two boxes; its name and price head the screen.
        ProductInBoxsActivity boxes = start(screen(ProductInBoxsActivity.class).putExtra("productid", "1012"));
        assertEquals("面膜 10片", text(boxes, R.id.tv_product_name));
        assertEquals("￥69", text(boxes, R.id.tv_product_price));
        ListView list = boxes.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("潮玩魔盒", text(row, R.id.tv_product_name));
        list.performItemClick(row, 0, 0);
        Intent box = started(MagicBoxActivity.class);
        assertEquals("2", box.getStringExtra("boxid"));

        // Past the first page nothing is added, and the first row still opens box 2.
        loadMore(boxes.getWindow().getDecorView(), list);
        assertEquals("没有更多数据了", toast());
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(row, 0, 0);
        assertEquals("2", nextStarted().getStringExtra("boxid"));
    }
}
