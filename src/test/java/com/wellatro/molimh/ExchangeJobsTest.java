/*
 * Tests the exchange tab of MainActivity, where products are bought with blue stones, and the
 * exchange record screen. Each test signs in a fresh user first, because the `me` helper reads uid
 * and token from Hawk. Setup such as earning stones or adding addresses is posted straight to the
 * backend. The tests then tap the real views and check the screen text, the Hawk cache and the
 * server's own answers.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.activity.AddressActivity;
import com.wellatro.molimh.activity.ExchangeRecordActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.bean.ProductBean;
import com.wellatro.molimh.bean.ZichanBean;

import org.junit.Test;

/** The exchange tab (blue stones for products) and the exchange records. */
public class ExchangeJobsTest extends TabJobs {

    @Test
    public void browseTheExchangeMallWithItsSorts() {
        signIn();
        MainActivity main = tab(R.id.tab_exchange);
        GridView grid = shown(main, R.id.gridview);
        int all = grid.getAdapter().getCount();
        assertTrue(all > 1);
        ProductBean first = (ProductBean) grid.getAdapter().getItem(0);
        // texts joins every visible TextView with a newline, so the first cell must show the name,
        // price, unit and exchanged count as consecutive lines in this order.
        assertTrue(texts(row(grid, 0)).contains(first.productname + "\n" + first.groupwork_price + "\n蓝宝石\n已兑换" + first.groupworknum + "份"));

        tap(main, R.id.tv_stone_blue_sort);
        // Each sort label flips direction on every tap: the first tap sorts ascending (1), the
        // second descending (-1).
        assertSorted(grid, true, 1);
        tap(main, R.id.tv_stone_blue_sort);
        assertSorted(grid, true, -1);
        tap(main, R.id.tv_exchange_sort);
        assertSorted(grid, false, 1);
        tap(main, R.id.tv_exchange_sort);
        assertSorted(grid, false, -1);
        // Sorting only reorders the list, so the item count must be unchanged.
        assertEquals(all, grid.getAdapter().getCount());
        tap(main, R.id.tv_tuijian_sort); // recommended products only
        assertTrue(grid.getAdapter().getCount() > 0 && grid.getAdapter().getCount() < all);

        tap(main, R.id.tv_stone_blue_record);
        started(ExchangeRecordActivity.class);
        tap(main, R.id.tv_stone_blue_help);
        // The help label starts a web screen whose url extra must end with the introduction page.
        assertTrue(nextStarted().getStringExtra("url").endsWith("/Introduction.html"));
    }

    /**
     * Checks each adjacent pair of items. Double.compare times direction must be at most 0, so
     * ties pass either way. For example, prices 5 then 3 give compare 1; with direction -1 that is
     * -1 and passes, while with direction 1 it fails. Both fields are strings, so a non-numeric
     * value throws while parsing.
     */
    private static void assertSorted(GridView grid, boolean byPrice, int direction) {
        for (int i = 1; i < grid.getAdapter().getCount(); i++) {
            ProductBean a = (ProductBean) grid.getAdapter().getItem(i - 1), b = (ProductBean) grid.getAdapter().getItem(i);
            double x = Double.parseDouble(byPrice ? a.groupwork_price : a.groupworknum);
            double y = Double.parseDouble(byPrice ? b.groupwork_price : b.groupworknum);
            assertTrue((byPrice ? "price " : "count ") + x + " then " + y, Double.compare(x, y) * direction <= 0);
        }
    }

    @Test
    public void exchangeAProductForBlueStonesAtAPickedAddress() {
        signIn();
        long blue = earnBlue();
        addAddress("张三");
        addAddress("李四");
        MainActivity main = tab(R.id.tab_exchange);
        GridView grid = shown(main, R.id.gridview);
        tap(main, R.id.tv_stone_blue_sort); // cheapest first
        ProductBean cheapest = (ProductBean) grid.getAdapter().getItem(0);
        // Fragment 3 is the exchange tab. Its first child is scrolled to the bottom because an
        // upward pull only loads more once the list is at its end.
        ViewGroup tab = (ViewGroup) main.mFragments[3].getView();
        ((ScrollView) tab.getChildAt(0)).fullScroll(View.FOCUS_DOWN);
        pull(tab, true); // a later page (there is none) before the exchange
        tapRow(grid, 0);
        View pop = popup().getContentView();
        assertTrue(texts(pop).contains(cheapest.productname + "\n" + cheapest.groupwork_price));
        // Before any pick, the popup shows the first address added.
        assertTrue(((TextView) pop.findViewById(R.id.tv_address)).getText().toString().startsWith("张三  "));

        click(pop.findViewById(R.id.tv_change_address));
        Intent pick = nextStarted();
        // Flag 1 opens the address book for picking rather than plain editing.
        assertEquals(1, pick.getIntExtra("flag", 0));
        AddressActivity book = start(pick);
        ListView lv = book.findViewById(R.id.lv_address);
        tapRow(lv, rowWith(lv, "李四"));
        // Hands the picked address back to the waiting screen, and the popup's address text then
        // follows it.
        answer(main, pick, book);
        assertTrue(((TextView) pop.findViewById(R.id.tv_address)).getText().toString().startsWith("李四  "));

        click(pop.findViewById(R.id.tv_exchange));
        assertEquals("商品兑换成功", toast());
        assertFalse(popup().isShowing());
        // The new balance is the earned stones minus the price; for example, 100 earned and a
        // price of 30 must leave 70. It must match both the label and the cached assets in Hawk.
        long left = blue - Long.parseLong(cheapest.groupwork_price);
        assertEquals(String.valueOf(left), ((TextView) shown(main, R.id.tv_stone_blue_num)).getText().toString());
        assertEquals(String.valueOf(left), ((ZichanBean) Hawk.get("zichan")).balance_hit_integral);
        // the list is asked for again from its first page, and shows the new count
        assertEquals(String.valueOf(Integer.parseInt(cheapest.groupworknum) + 1), ((ProductBean) grid.getAdapter().getItem(0)).groupworknum);
        // The server's newest record must name the product and the address picked last, not the
        // first one shown.
        JSONObject record = call("ExeGetBoxUserDhList", me("page", 1, "rows", 10, "maxstae", 0)).getJSONArray("data").getJSONObject(0);
        assertEquals(cheapest.productid, record.getString("productid"));
        assertEquals("李四", record.getString("receivername"));
    }

    @Test
    public void exchangeRecordsByTab() {
        signIn();
        earnBlue();
        String address = addAddress("王五");
        // The exchange is placed on the server directly, so this test covers only how the record
        // screen lists it.
        call("ExeWriteBoxMjPay", me("product_id", 1007, "remark", "0", "address_id", address));
        MainActivity main = tab(R.id.tab_exchange);
        tap(main, R.id.tv_stone_blue_record);
        ExchangeRecordActivity records = follow(ExchangeRecordActivity.class);
        ListView lv = records.findViewById(R.id.lv_record);
        assertEquals(1, lv.getAdapter().getCount());
        String row = texts(row(lv, 0));
        // The single record sits on the waiting-for-shipment tab with its receiver line.
        assertTrue(row, row.contains("盲盒公仔") && row.contains("待发货") && row.contains("收货人: 王五"));

        click(records, R.id.tv_fahuo_has);
        // Tabs with no records show the empty view and hide the list.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_no).getVisibility());
        assertEquals(View.GONE, lv.getVisibility());
        click(records, R.id.tv_fahuo_done);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_no).getVisibility());
        click(records, R.id.tv_fahuo_wait);
        // Going back to the waiting tab brings the list back with the same record.
        assertEquals(View.VISIBLE, lv.getVisibility());
        assertTrue(texts(row(lv, 0)).contains("盲盒公仔"));
    }

    /** Exchange rules: no address sends the user to pick one; too few blue stones is refused and nothing is spent. */
    @Test
    public void exchangeNeedsAnAddressAndEnoughBlueStones() {
        signIn();
        MainActivity main = tab(R.id.tab_exchange);
        GridView grid = shown(main, R.id.gridview);
        tapRow(grid, 0);
        View pop = popup().getContentView();
        assertEquals("暂无收货地址，请添加地址", ((TextView) pop.findViewById(R.id.tv_address)).getText().toString());
        click(pop.findViewById(R.id.tv_exchange));
        // With no address, the exchange button opens the address book in pick mode instead of
        // exchanging.
        Intent pick = started(AddressActivity.class);
        assertEquals(1, pick.getIntExtra("flag", 0));

        addAddress("赵六");
        AddressActivity book = start(pick);
        tapRow(book.findViewById(R.id.lv_address), 0);
        answer(main, pick, book);
        click(pop.findViewById(R.id.tv_exchange));
        // The new user holds no blue stones, so the exchange is refused and the popup stays open.
        assertEquals("石墨蓝不足", toast());
        assertTrue(popup().isShowing());
        // The server confirms that nothing was spent and no record was written.
        assertEquals(0, call("ExeGetRmbAssets", me()).getJSONObject("data").getIntValue("balance_hit_integral"));
        assertTrue(call("ExeGetBoxUserDhList", me("page", 1, "rows", 10, "maxstae", 0)).getJSONArray("data").isEmpty());
    }
}
