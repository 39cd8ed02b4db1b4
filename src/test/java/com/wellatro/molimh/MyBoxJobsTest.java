/*
 * Robolectric tests of MyBoxsActivity's state pages and tier tabs, of recycling won items for
 * stones, and of delivery requests through TiHuoConfirmActivity. Each test first gets a fresh user
 * with a won item from the static setup helpers, looping where the item must be of a certain kind.
 * Lists are laid out by hand before rows are read, and results are routed back with
 * shadowOf(...).receiveResult. The server is queried through call(...) to confirm balances and
 * item states.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.wellatro.molimh.activity.AddressEditActivity;
import com.wellatro.molimh.activity.MyBoxsActivity;
import com.wellatro.molimh.activity.TiHuoConfirmActivity;

import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My opened boxes by state and tier, recycling won items, and requesting their delivery. */
public class MyBoxJobsTest extends Harness {

    /**
     * TIERS is indexed by an item's boxtype, 1 to 4, so its blank entry 0 is never a tier.
     * TIER_TABS pairs with it: index 0 is the "all" tab and index n the tab for TIERS[n].
     */
    static final String[] TIERS = {"", "普通款", "隐藏款", "稀有款", "至尊款"};
    static final int[] TIER_TABS = {R.id.tv_all, R.id.tv_pt, R.id.tv_yincang, R.id.tv_xiyou, R.id.tv_zhizun};

    /** Setup: a fresh user takes the new-user gift and opens the new-user box with its coupon; returns the won item. */
    static JSONObject winGiftItem() {
        signIn();
        return openGiftBox();
    }

    /**
     * Setup: a fresh user recycles the gift item and opens the second new-user box with the stones it gave; draws
     * are random, so fresh users try until the item won is the kind wanted.
     */
    static JSONObject winSecondItem(Predicate<JSONObject> wanted) {
        // Tries up to 300 fresh users. Each one recycles the gift item for stones, then opens the
        // second new-user box, and the first item passing the test is returned; if none does, an
        // AssertionError fails the test.
        for (int n = 0; n < 300; n++) {
            recycle(winGiftItem());
            JSONObject item = openBox(6, 0);
            if (wanted.test(item)) {
                return item;
            }
        }
        throw new AssertionError("no such item won");
    }

    static boolean inStock(JSONObject item) {
        // In this data the candle is the one product that is restocking; every other product
        // counts as in stock.
        return !"香薰蜡烛".equals(item.getString("productname"));
    }

    /**
     * Switches the pager and settles so the fragment at that index has created its view before it
     * is read.
     */
    static View page(MyBoxsActivity boxs, int index) {
        ((androidx.viewpager.widget.ViewPager) boxs.findViewById(R.id.viewpager)).setCurrentItem(index);
        settle();
        return boxs.mFragmentList.get(index).getView();
    }

    static MyBoxsActivity myBoxs(int index) {
        return start(new Intent(RuntimeEnvironment.getApplication(), MyBoxsActivity.class).putExtra("currentIndex", index));
    }

    static ListView list(View page) {
        return laidOut(page.findViewById(R.id.lv_record));
    }

    /** Lays the list out, so its rows are there as the user sees them. */
    static ListView laidOut(ListView lv) {
        // Measures 1080 wide exactly and at most 1920 high, then lays out at the measured height.
        // Only then does the ListView create its visible rows, so getChildAt finds them; a list
        // taller than 1920 has only the rows that fit.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        return lv;
    }

    @Test
    public void myOpenedBoxesByStateAndTierWithRecordDetail() {
        JSONObject item = winGiftItem();
        int tier = item.getIntValue("boxtype");
        MyBoxsActivity boxs = myBoxs(0);
        View page = boxs.mFragmentList.get(0).getView();
        ListView lv = list(page);
        assertEquals(1, lv.getCount());
        View row = lv.getChildAt(0);
        assertEquals(item.getString("productname"), text(row, R.id.tv_product_name));
        assertEquals(TIERS[tier], text(row, R.id.tv_product_shape));
        assertTrue(text(row, R.id.tv_auto_recycle_time).endsWith("自动回收"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llt_bottom).getVisibility());

        // Picks a tier tab other than the item's own: tab 2 for tier 1, otherwise tab 1. That tab
        // then shows the empty view.
        click(page.findViewById(TIER_TABS[tier == 1 ? 2 : 1]));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no).getVisibility());
        click(page.findViewById(TIER_TABS[tier]));
        assertEquals(1, list(page).getCount());

        lv = list(page);
        // Clicking the laid-out row opens the record detail dialog.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        settle();
        Dialog detail = dialog();
        assertEquals(item.getString("productname"), text(detail.getWindow().getDecorView(), R.id.tv_product_name));
        assertEquals("订单编号: " + item.getString("orderno"), text(detail.getWindow().getDecorView(), R.id.tv_order_no));
        // An item not yet sent has no address, so only the label is shown.
        assertEquals("收货地址: ", text(detail.getWindow().getDecorView(), R.id.tv_order_time_address));

        // The recycled page starts empty and shows no bottom bar of actions.
        View recycled = page(boxs, 3);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.tv_no).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.llt_bottom).getVisibility());
    }

    @Test
    public void recycleWonItems() {
        JSONObject item = winGiftItem();
        MyBoxsActivity boxs = myBoxs(0);
        View page = boxs.mFragmentList.get(0).getView();
        // Select-all checks the only item, so the quote counts 1.
        tick(page.findViewById(R.id.cb_all));
        click(page.findViewById(R.id.tv_recycle));
        View quote = popup().getContentView();
        assertEquals("1", text(quote, R.id.tv_recycle_num));
        // The quote shows the item's paid value, what it recycles for in green stones, and the
        // blue stones gained.
        assertEquals(item.getString("paymoney"), text(quote, R.id.tv_stone_green_num_before));
        assertEquals(item.getString("recoverymoney"), text(quote, R.id.tv_stone_green_num_after));
        assertEquals("+" + item.getString("baoshimonney"), text(quote, R.id.tv_stone_blue_num));

        click(quote.findViewById(R.id.tv_recycle));
        assertEquals("回收成功", toast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no).getVisibility());
        JSONObject assets = call("ExeGetRmbAssets", me()).getJSONObject("data");
        // The fresh user's balances equal exactly the quoted recovery amounts, so the server
        // credited what the popup showed.
        assertEquals(item.getString("recoverymoney"), assets.getString("balance_integral"));
        assertEquals(item.getString("baoshimonney"), assets.getString("balance_hit_integral"));

        ListView recycled = list(page(boxs, 3));
        assertEquals(1, recycled.getCount());
        assertEquals(item.getString("productname"), text(recycled.getChildAt(0), R.id.tv_product_name));
    }

    @Test
    public void requestFreeDelivery() {
        // Items paid at 99 or more ship free, which is why the fare reads ￥0; the loop below takes
        // the opposite case.
        JSONObject item = winSecondItem(x -> inStock(x) && x.getDoubleValue("paymoney") >= 99);
        addAddress("张三");
        MyBoxsActivity boxs = myBoxs(0);
        View page = boxs.mFragmentList.get(0).getView();
        tick(page.findViewById(R.id.cb_all));
        click(page.findViewById(R.id.tv_send));
        Intent request = nextStarted();
        TiHuoConfirmActivity confirm = start(request);
        View row = ((android.view.ViewGroup) confirm.findViewById(R.id.llt_products)).getChildAt(0);
        assertEquals(item.getString("productname"), text(row, R.id.tv_product_name));
        assertEquals("有货", text(row, R.id.tv_product_state));
        assertEquals("￥0", text(confirm, R.id.tv_product_fare));
        assertEquals("张三", text(confirm, R.id.tv_name));

        click(confirm, R.id.tv_commit);
        View ask = dialog().getWindow().getDecorView();
        assertTrue(text(ask, R.id.tv_content).startsWith("本次共提货1件商品,\n1件商品可提货"));
        assertEquals("提货", text(ask, R.id.tv_right));
        click(ask.findViewById(R.id.tv_right));
        assertEquals("提货成功", toast());
        assertTrue(confirm.isFinishing());
        // A successful delivery finishes with result code 3; passing that code to the boxes screen
        // makes it reload, leaving page 0 empty.
        assertEquals(3, shadowOf(confirm).getResultCode());

        shadowOf(boxs).receiveResult(request, 3, null);
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no).getVisibility());
        // The delivered item moves to page 1, shown as waiting to ship.
        ListView sent = list(myBoxs(1).mFragmentList.get(1).getView());
        assertEquals(1, sent.getCount());
        assertEquals("待发货", text(sent.getChildAt(0), R.id.tv_product_state));
    }

    @Test
    public void deliveryWithFareRunsToUnpaidPayment() {
        JSONObject item;
        do {
            item = winGiftItem();
        } while (item.getDoubleValue("paymoney") >= 99);
        addAddress("张三");
        MyBoxsActivity boxs = myBoxs(0);
        View page = boxs.mFragmentList.get(0).getView();
        tick(page.findViewById(R.id.cb_all));
        click(page.findViewById(R.id.tv_send));
        TiHuoConfirmActivity confirm = start(nextStarted());
        assertEquals("￥10", text(confirm, R.id.tv_product_actually_paid));

        click(confirm, R.id.tv_commit);
        View ask = dialog().getWindow().getDecorView();
        assertTrue(text(ask, R.id.tv_content).endsWith("运费10元"));
        assertEquals("去支付", text(ask, R.id.tv_right));
        click(ask.findViewById(R.id.tv_right));
        View pay = popup().getContentView();
        assertEquals("￥10", text(pay, R.id.tv_pay_money));
        tick(pay.findViewById(R.id.rb_alipay));
        click(pay.findViewById(R.id.tv_pay));
        // The Alipay answer comes back later, so the finish is polled for. A payment that fails
        // leaves the result canceled and the item still counted in stay_th.
        waitFor("the Alipay answer", confirm::isFinishing);
        assertEquals("支付宝支付不可用", toast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
        assertEquals("1", call("ExeGetRmbAssets", me()).getJSONObject("data").getString("stay_th"));
    }

    @Test
    public void recycleAndDeliveryNeedSelectedItemsAnAddressAndStock() {
        // an item that is restocking, nothing checked, no address yet
        JSONObject item = winSecondItem(x -> !inStock(x));
        MyBoxsActivity boxs = myBoxs(0);
        View page = boxs.mFragmentList.get(0).getView();
        click(page.findViewById(R.id.tv_recycle));
        assertEquals("请选择商品", toast());
        assertEquals(null, popup());
        click(page.findViewById(R.id.tv_send));
        assertEquals("请选择商品", toast());

        tick(page.findViewById(R.id.cb_all));
        click(page.findViewById(R.id.tv_send));
        Intent request = nextStarted();
        TiHuoConfirmActivity confirm = start(request);
        View row = ((android.view.ViewGroup) confirm.findViewById(R.id.llt_products)).getChildAt(0);
        assertEquals("补货中", text(row, R.id.tv_product_state));
        // The no-address view shows; committing then sends the user to AddressEditActivity with
        // flag 0.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_address_no).getVisibility());
        click(confirm, R.id.tv_commit);
        assertEquals("您还没有收货地址，请填写收货地址", toast());
        Intent edit = started(AddressEditActivity.class);
        assertEquals(0, edit.getIntExtra("flag", -1));

        addAddress("张三");
        // The same captured request restarts the confirm screen, now that an address exists.
        confirm = start(request);
        click(confirm, R.id.tv_commit);
        View ask = dialog().getWindow().getDecorView();
        assertTrue(text(ask, R.id.tv_content).startsWith("本次共提货1件商品,\n0件商品可提货"));
        // A restocking item leaves 0 items deliverable, so the confirm button is disabled.
        assertFalse(ask.findViewById(R.id.tv_right).isEnabled());
        assertEquals("1", call("ExeGetRmbAssets", me()).getJSONObject("data").getString("stay_th"));
        // The item stays on the server as the user's first record with state between 0 and 1.
        assertEquals(item.getString("orderno"), call("ExeGetBoxUserList", me("maxstae", 1, "minstate", 0)).getJSONArray("data").getJSONObject(0).getString("orderno"));
    }
}
