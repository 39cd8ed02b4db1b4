/*
 * Drives the mall screens through Robolectric: each test signs in, opens a screen with the harness
 * helpers it inherits, clicks views, and checks the text shown, the activity started and, where it
 * matters, what the backend then holds. The shop tab is reached through openShop. The order screen
 * is reached through orderScreen, which goes by way of the detail screen so that the order intent
 * carries the product as that screen builds it. Inside a test the steps run in order, each reading
 * the screen the step before left, so moving a step can change what later assertions see.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.wellatro.molimh.activity.AddressEditActivity;
import com.wellatro.molimh.activity.FuliActivity;
import com.wellatro.molimh.activity.MagicBoxActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.activity.ProductDetailActivity;
import com.wellatro.molimh.activity.ProductOrderActivity;
import com.wellatro.molimh.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shop tab, product detail and buying a product directly. */
public class ShopJobsTest extends Harness {

    /** Shows the shop tab again after another one, as a user returning to it (the tab loads when shown). */
    private static View openShop(MainActivity main) {
        click(main, R.id.tab_exchange);
        click(main, R.id.tab_home);
        // The view is read only after the two clicks, so it is the home fragment's view as it
        // stands once the tab has been shown again.
        return main.mFragments[0].getView();
    }

    /** The order screen as the detail screen opens it for this product, with the user's addresses loaded. */
    private static ProductOrderActivity orderScreen(String productid) {
        // The product goes in the "productid" extra, the key that browseTheMall checks on the
        // intent a grid row starts.
        ProductDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productid", productid));
        click(detail, R.id.tv_buy_direct);
        // nextStarted takes the intent the buy button queued, so the order screen gets exactly the
        // extras the detail screen put in it, including the serialized product that productDetail
        // checks.
        return start(nextStarted());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // 720×1280
    public void browseTheMall() {
        signIn();
        MainActivity main = start(MainActivity.class);
        View shop = openShop(main);
        advance(100); // the banners' images come in and size their views
        int[] at = new int[2];
        ((RecyclerView) shop.findViewById(R.id.recyclerview)).getChildAt(0).getLocationOnScreen(at);
        // getLocationOnScreen writes x then y into the array, so at[1] is the top of the first
        // grid row, and it must lie within the shop view's height.
        assertTrue("the first products sit below the first screen", at[1] < shop.getHeight());

        assertEquals(3, ((ViewPager) shop.findViewById(R.id.viewpager)).getAdapter().getCount());
        // One dot per banner page, so the dot count follows the pager's count of 3.
        assertEquals(3, ((ViewGroup) shop.findViewById(R.id.llt_circle)).getChildCount());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.iv_shop_top_1).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.iv_shop_top_2).getVisibility());
        ViewGroup tabs = shop.findViewById(R.id.llt_tabs);
        assertEquals("数码", ((TextView) tabs.getChildAt(0)).getText().toString());
        RecyclerView grid = shop.findViewById(R.id.recyclerview);
        // With no tab clicked yet, the grid shows the first category, 数码, which lists five
        // products.
        assertEquals(5, grid.getAdapter().getItemCount());

        click(tabs.getChildAt(2)); // 美妆
        // Choosing a category replaces the grid's items rather than adding to them: 5 becomes 3.
        assertEquals(3, grid.getAdapter().getItemCount());
        // Idling the main looper lets the grid lay out rows for its new items; findViewByPosition
        // returns null for a position that has not been laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View first = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("口红礼盒", text(first, R.id.tv_product_name));
        assertEquals("￥259", text(first, R.id.tv_product_price));
        assertEquals("410人想要", text(first, R.id.tv_want_num));
        // The click goes to the row's llt_product container, which is where the row's click is
        // caught.
        click(first.findViewById(R.id.llt_product));
        Intent detail = started(ProductDetailActivity.class);
        // The product id travels as a string extra.
        assertEquals("1010", detail.getStringExtra("productid"));
    }

    @Test
    public void mallPagesTabsAndLinks() {
        signIn();
        MainActivity main = start(MainActivity.class);
        View shop = openShop(main);
        RecyclerView grid = shop.findViewById(R.id.recyclerview);

        // load more past the last page
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // The grid must settle at its last row before the pull, so the load-more request asks for
        // the page after the last one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pull(shop.findViewById(R.id.refreshLayout), true);
        assertEquals("没有更多数据了", toast());
        // An empty next page adds nothing: the grid still holds the five items of the first page.
        assertEquals(5, grid.getAdapter().getItemCount());

        // a category without products shows the empty view
        ViewGroup tabs = shop.findViewById(R.id.llt_tabs);
        // The fifth category has no products.
        click(tabs.getChildAt(4));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_no).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        pull(shop.findViewById(R.id.refreshLayout), false); // a refresh keeps the chosen category
        assertEquals(Color.WHITE, ((TextView) tabs.getChildAt(4)).getCurrentTextColor());
        // The selected tab draws its text in white and the others in 0xFF333333, so these two
        // checks show that the refresh left the fifth tab selected.
        assertEquals(0xFF333333, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_no).getVisibility());
        click(tabs.getChildAt(0));
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Going back to a category with products swaps the views back: the grid shows and the
        // empty text hides.
        assertEquals(View.GONE, shop.findViewById(R.id.tv_no).getVisibility());

        // carousel: an ad with a page opens it, one without only stops the loop
        ViewPager pager = shop.findViewById(R.id.viewpager);
        // The pager creates its page views only on a layout pass, so the looper is idled before
        // getChildAt.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(pager.getChildAt(0));
        Intent web = started(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("boxrule.html"));
        click(pager.getChildAt(1));
        // A null next started activity shows that the second banner started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the two top images: welfare centre and the box tab
        click(shop.findViewById(R.id.iv_shop_top_1));
        // started checks that the first top image opened FuliActivity.
        started(FuliActivity.class);
        click(shop.findViewById(R.id.iv_shop_top_2));
        // The second top image switches MainActivity to tab 1 and starts no screen.
        assertEquals(1, main.currentIndex);
    }

    @Test
    public void productDetail() {
        signIn();
        ProductDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productid", "1001"));
        View root = detail.getWindow().getDecorView();
        assertEquals("无线蓝牙耳机", text(root, R.id.tv_product_name));
        assertEquals("￥199", text(root, R.id.tv_product_price));
        // The expected text ends with a space, so it must stay in the assertion exactly as the
        // screen shows it.
        assertEquals("颜色:白色 ", text(root, R.id.tv_product_attr));
        ViewPager pager = root.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1); // a swipe by hand: the dots follow, and the next tick goes on from there
        ImageView dot = (ImageView) ((ViewGroup) root.findViewById(R.id.llt_circle)).getChildAt(1);
        // The dot at the new page index shows the checked drawable, which is checked through the
        // resource it was made from.
        assertEquals(R.mipmap.icon_circle_check, shadowOf(dot.getDrawable()).getCreatedFromResId());
        advance(5000);
        // With two pages, the tick after page 1 wraps around to page 0, which shows that the loop
        // went on from where the hand swipe left it.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("￥199直接购买", text(root, R.id.tv_buy_direct));
        // Each buy button pairs its price with its label: 199 for buying directly, 69 for magic
        // buying.
        assertEquals("69魔力购", text(root, R.id.tv_buy_magic));

        click(detail, R.id.tv_buy_magic);
        Intent box = started(MagicBoxActivity.class);
        assertEquals("1", box.getStringExtra("boxid"));
        click(detail, R.id.tv_buy_direct);
        Intent order = started(ProductOrderActivity.class);
        // The detail screen hands the whole product to the order screen as a serializable extra,
        // not just its id.
        assertNotNull(order.getSerializableExtra("productBean"));
    }

    @Test
    public void buyAProductDirectly() {
        signIn();
        // The address exists before the order screen opens, so the screen finds it when it loads
        // the user's addresses.
        addAddress("张三");
        ProductOrderActivity order = orderScreen("1001");
        View root = order.getWindow().getDecorView();
        assertEquals("张三", text(root, R.id.tv_name));
        // The address line joins province, city, district and street with no separators.
        assertEquals("广东省广州市天河区张三的家", text(root, R.id.tv_address));
        assertEquals("￥199", text(root, R.id.tv_product_actually_paid));

        // WeChat: the order is made and the pay request goes to the WeChat SDK, which finds no WeChat
        click(order, R.id.tv_make_order);
        PopupWindow pay = popup();
        assertEquals("￥199", text(pay.getContentView(), R.id.tv_pay_money));
        assertEquals(View.VISIBLE, pay.getContentView().findViewById(R.id.rlt_wxpay).getVisibility());
        assertEquals(View.VISIBLE, pay.getContentView().findViewById(R.id.rlt_alipay).getVisibility());
        tick(pay.getContentView().findViewById(R.id.rb_wx));
        click(pay.getContentView().findViewById(R.id.tv_pay));
        // Paying closes the pay popup whether or not WeChat is there.
        assertFalse(pay.isShowing());
        // The pay request is recorded in MagicShopApplication.wxapiPayMap under this key, so a
        // later WeChat answer can be matched to it.
        assertTrue(MagicShopApplication.wxapiPayMap.containsKey("wxmolimhpay000001"));
        assertFalse(order.isFinishing());
        weChatPayAnswer(-2); // the user cancelled in WeChat: said so, and the screen stays
        assertEquals("支付取消", toast());
        assertFalse(order.isFinishing());

        // Alipay: the order is made, the payment answers unpaid and the screen closes
        click(order, R.id.tv_make_order);
        pay = popup();
        tick(pay.getContentView().findViewById(R.id.rb_alipay));
        click(pay.getContentView().findViewById(R.id.tv_pay));
        // The Alipay answer does not arrive during the click, so waitFor polls until the screen
        // finishes.
        waitFor("the Alipay answer", order::isFinishing);
        assertEquals("支付宝支付不可用", toast());

        JSONArray orders = call("ExeGetGoodsList", me("page", 1, "rows", 10, "status", -1)).getJSONArray("data");
        // Each tap on make-order created an order, so there are two even though neither was paid.
        assertEquals(2, orders.size());
        assertEquals("无线蓝牙耳机", orders.getJSONObject(0).getString("product_name"));
        // classtype is checked to be 2 for an order bought directly.
        assertEquals(2, orders.getJSONObject(0).getIntValue("classtype"));
    }

    @Test
    public void orderRules() {
        signIn();
        // no address: the prompt shows, and ordering sends the user to add one
        ProductOrderActivity order = orderScreen("1002");
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_address_no).getVisibility());
        click(order, R.id.tv_make_order);
        assertEquals("您还没有收货地址，请填写收货地址", toast());
        Intent add = started(AddressEditActivity.class);
        // The address screen is opened with flag 0.
        assertEquals(0, add.getIntExtra("flag", -1));
        // Without an address no pay popup may be open: either none was made or it is hidden.
        assertTrue(popup() == null || !popup().isShowing());

        // the new address comes back and is used
        addAddress("张三");
        String id = call("ExeGetMallddressList", me("page", 1, "rows", 100)).getJSONArray("data").getJSONObject(0).getString("id");
        // The result carries the picked address's fields, and the screen shows it in place of the
        // "no address" prompt. The id comes from the backend list so that it names a real address.
        shadowOf(order).receiveResult(add, 1, new Intent().putExtra("id", id).putExtra("name", "张三").putExtra("phone", "13800000000")
                .putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("area", "南山区").putExtra("address", "科技园1号"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rlt_address).getVisibility());
        assertEquals("张三", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());

        // no pay channel chosen: paying does nothing
        click(order, R.id.tv_make_order);
        PopupWindow pay = popup();
        click(pay.getContentView().findViewById(R.id.tv_pay));
        // With no channel ticked, paying leaves the popup open and creates no order, as the next
        // line checks on the backend.
        assertTrue(pay.isShowing());
        assertEquals(0, call("ExeGetGoodsList", me("page", 1, "rows", 10, "status", -1)).getJSONArray("data").size());

        // a product out of stock: the server's message is shown and the popup stays
        ProductOrderActivity soldOut = orderScreen("1004");
        click(soldOut, R.id.tv_make_order);
        pay = popup();
        tick(pay.getContentView().findViewById(R.id.rb_alipay));
        click(pay.getContentView().findViewById(R.id.tv_pay));
        assertEquals("商品补货中", toast());
        // A refusal from the server keeps the popup open and the screen alive, so the user can
        // still change the choice.
        assertTrue(pay.isShowing());
        assertFalse(soldOut.isFinishing());
    }
}
