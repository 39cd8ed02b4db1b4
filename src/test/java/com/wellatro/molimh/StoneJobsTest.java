/*
 * Tests the stones side of the app: the asset counts on the boxes tab, which is mFragments[2],
 * buying green stones, and the green and blue record screens. userWithRecords builds a user with
 * one item recycled, one item waiting and a box opened with stones. It returns the backend's asset
 * snapshot, so screens are checked against the backend's own numbers rather than fixed values.
 * laidOut and list are shared with MyBoxJobsTest.
 */
package com.wellatro.molimh;

import static com.wellatro.molimh.MyBoxJobsTest.laidOut;
import static com.wellatro.molimh.MyBoxJobsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.activity.BlueStoneTradeRecordActivity;
import com.wellatro.molimh.activity.GreenStoneBuyActivity;
import com.wellatro.molimh.activity.GreenStoneTradeRecordActivity;
import com.wellatro.molimh.activity.MagicBoxActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.MyBoxsActivity;
import com.wellatro.molimh.bean.ZichanBean;
import com.wellatro.molimh.utils.UrlUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The assets overview on the boxes tab, buying green stones, and the stone records. */
public class StoneJobsTest extends Harness {

    /** Setup: one item won and recycled, one won and waiting, a box opened with stones. */
    static JSONObject userWithRecords() {
        signIn();
        recycle(openGiftBox());
        openBox(6, 0);
        // The snapshot is read after all three steps, so it includes what they changed.
        return call("ExeGetRmbAssets", me()).getJSONObject("data");
    }

    @Test
    public void assetsOverviewOnTheBoxesTab() {
        JSONObject assets = userWithRecords();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_boxs);
        View tab = main.mFragments[2].getView();
        assertEquals(assets.getString("balance_integral"), text(tab, R.id.tv_stone_green_num));
        assertEquals(assets.getString("balance_hit_integral"), text(tab, R.id.tv_stone_blue_num));
        // One item is waiting (tv_tihuo) and one is recycled (tv_recycle), which matches what
        // userWithRecords set up; the other two counters stay at 0.
        assertEquals("1", text(tab, R.id.tv_tihuo));
        assertEquals("0", text(tab, R.id.tv_shouhuo));
        assertEquals("0", text(tab, R.id.tv_done));
        assertEquals("1", text(tab, R.id.tv_recycle));

        click(tab.findViewById(R.id.tv_stone_green_buy));
        started(GreenStoneBuyActivity.class);
        click(tab.findViewById(R.id.llt_recycle));
        Intent boxs = started(MyBoxsActivity.class);
        // The boxes list opens at index 3.
        assertEquals(3, boxs.getIntExtra("currentIndex", -1));
        click(tab.findViewById(R.id.tv_stone_blue_exchange));
        // Blue-stone exchange switches MainActivity to tab 3 and starts no screen.
        assertEquals(3, main.currentIndex);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the box list gets room below the tab's header
    public void boxesTabRefreshCachesAssetsAndListsBoxes() {
        JSONObject assets = userWithRecords();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_boxs);
        View tab = main.mFragments[2].getView();
        // Nothing is cached in Hawk under "zichan" until the tab refreshes.
        assertEquals(null, Hawk.get("zichan"));
        pull(tab, false); // the tab's root is its refresh layout (the <fragment> tag gives it its own id)
        ZichanBean cached = Hawk.get("zichan");
        assertEquals(assets.getString("balance_integral"), cached.balance_integral);
        // stay_hs is kept as a string in the cached bean.
        assertEquals("1", cached.stay_hs);

        // laidOut makes the list lay out rows, so getChildAt(0) returns a real row.
        ListView boxes = laidOut(tab.findViewById(R.id.listview));
        boxes.performItemClick(boxes.getChildAt(0), 0, 0);
        Intent box = started(MagicBoxActivity.class);
        assertEquals("1", box.getStringExtra("boxid"));
        boxes.setSelection(boxes.getCount() - 1);
        // The short advance lets the selection settle before the load-more pull.
        advance(50);
        pull(tab, true); // past the last page the rows stay, and each still opens its own box
        boxes.performItemClick(boxes.getChildAt(0), 0, 0);
        assertEquals("1", nextStarted().getStringExtra("boxid"));
        click(tab.findViewById(R.id.tv_stone_green_record));
        started(GreenStoneTradeRecordActivity.class);
        click(tab.findViewById(R.id.tv_stone_blue_record));
        started(BlueStoneTradeRecordActivity.class);
    }

    @Test
    public void buyGreenStonesStaysUnpaid() {
        signIn();
        GreenStoneBuyActivity buy = start(GreenStoneBuyActivity.class);
        ViewGroup packages = buy.findViewById(R.id.rg_recharge);
        // Four packages are offered; index 2 is the 100-stone one at 98.
        assertEquals(4, packages.getChildCount());
        assertEquals("100个魔石", text(packages.getChildAt(2), R.id.tv_num));
        assertEquals("￥98", text(packages.getChildAt(2), R.id.tv_rmb));
        assertEquals("1元 = 1个魔石", text(buy.getWindow().getDecorView(), R.id.tv_recharge_rate));
        assertEquals("0", text(buy.getWindow().getDecorView(), R.id.tv_blance));

        click(packages.getChildAt(2));
        // The agreement box must be ticked, or paying only shows a toast (see the next test).
        tick(buy.findViewById(R.id.checkbox));
        click(buy, R.id.tv_pay);
        View pay = popup().getContentView();
        assertEquals("￥98", text(pay, R.id.tv_pay_money));
        tick(pay.findViewById(R.id.rb_alipay));
        click(pay.findViewById(R.id.tv_pay));
        waitFor("the Alipay answer", buy::isFinishing);
        assertEquals("支付宝支付不可用", toast());
        // The balance stays at 0 because the Alipay attempt was not paid.
        assertEquals("0", call("ExeGetRmbAssets", me()).getJSONObject("data").getString("balance_integral"));
    }

    @Test
    public void greenStonePurchaseNeedsAgreementPackageAndChannel() {
        signIn();
        GreenStoneBuyActivity buy = start(GreenStoneBuyActivity.class);
        click(buy, R.id.tv_pay);
        assertEquals("请先同意魔石购买用户协议", toast());
        // Without the agreement, no pay popup is created at all.
        assertEquals(null, popup());

        tick(buy.findViewById(R.id.checkbox));
        click(buy, R.id.tv_pay);
        View pay = popup().getContentView();
        click(pay.findViewById(R.id.tv_pay));
        // With no channel ticked, paying keeps the popup open.
        assertTrue(popup().isShowing());
        tick(pay.findViewById(R.id.rb_wx));
        click(pay.findViewById(R.id.tv_pay));
        // With a channel but no package, paying asks for an amount and the popup stays open.
        assertEquals("请选择充值金额", toast());
        assertTrue(popup().isShowing());

        // WeChat pay goes as far as the WeChat SDK, which finds no WeChat here: the screen waits
        click(((ViewGroup) buy.findViewById(R.id.rg_recharge)).getChildAt(0));
        click(pay.findViewById(R.id.tv_pay));
        // With all three in place, paying closes the popup, and the screen waits for an answer
        // WeChat never sends.
        assertFalse(popup().isShowing());
        assertFalse(buy.isFinishing());

        click(buy, R.id.tv_xieyi);
        assertEquals(UrlUtils.rechargeRule(), nextStarted().getStringExtra("url"));
        click(buy, R.id.iv_trade_record);
        started(GreenStoneTradeRecordActivity.class);
    }

    @Test
    public void greenStoneRecordsByTab() {
        JSONObject assets = userWithRecords();
        // An unpaid purchase is added through the backend; the default tab still shows the empty
        // view.
        call("ExeRmbUnpaidGoldcoin", me("id", 1, "payprice", 10, "paytype", 2));
        GreenStoneTradeRecordActivity records = start(GreenStoneTradeRecordActivity.class);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_no).getVisibility());

        click(records, R.id.tv_recycle);
        ListView rows = list(records.getWindow().getDecorView());
        assertEquals(1, rows.getCount());
        // The recycle gave the current balance plus the 9 stones the box later took. For example,
        // a balance of 50 means the recycle row reads +59魔石.
        long recycled = Long.parseLong(assets.getString("balance_integral")) + 9;
        assertEquals("+" + recycled + "魔石", text(rows.getChildAt(0), R.id.tv_num));
        assertEquals("回收1件商品", text(rows.getChildAt(0), R.id.tv_remark));

        click(records, R.id.tv_open_box);
        rows = list(records.getWindow().getDecorView());
        // The open-box tab lists two rows, and the newest is the 9-stone box.
        assertEquals(2, rows.getCount());
        assertEquals("-9魔石", text(rows.getChildAt(0), R.id.tv_num));
        assertEquals("新人惊喜盒 一发入魂", text(rows.getChildAt(0), R.id.tv_remark));
    }

    @Test
    public void blueStoneRecords() {
        JSONObject assets = userWithRecords();
        BlueStoneTradeRecordActivity records = start(BlueStoneTradeRecordActivity.class);
        ListView rows = list(records.getWindow().getDecorView());
        assertEquals(1, rows.getCount());
        // The blue balance comes from the one record, so the row shows the whole balance.
        assertEquals("+" + assets.getString("balance_hit_integral") + "石墨蓝", text(rows.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void stoneRecordsShowEmptyAndEndOfData() {
        signIn();
        assertEquals(View.VISIBLE, start(BlueStoneTradeRecordActivity.class).findViewById(R.id.tv_no).getVisibility());
        GreenStoneTradeRecordActivity green = start(GreenStoneTradeRecordActivity.class);
        click(green, R.id.tv_open_box);
        // A new user's open-box tab is empty as well.
        assertEquals(View.VISIBLE, green.findViewById(R.id.tv_no).getVisibility());

        userWithRecords();
        BlueStoneTradeRecordActivity blue = start(BlueStoneTradeRecordActivity.class);
        pull(blue.findViewById(R.id.refreshLayout), true);
        assertEquals("没有更多数据了", toast());
        // Loading past the last page keeps the single row and shows the end-of-data toast.
        assertEquals(1, list(blue.getWindow().getDecorView()).getCount());
    }
}
