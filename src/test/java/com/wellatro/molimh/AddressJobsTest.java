/*
 * Drives the address book and its editor and checks each result against the backend's own address
 * list. The book runs under an ActivityController, so a test can pause and resume it the way
 * closing an editor does. The book then reloads, as the row counts after each return show. Helpers
 * accept the city picker's offered choice, read screen titles and fetch the stored addresses for
 * comparison.
 */
package com.wellatro.molimh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.wellatro.molimh.activity.AddressActivity;
import com.wellatro.molimh.activity.AddressEditActivity;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.bean.AddressBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The address book (list, add with the city picker, edit, set default, delete, pick). */
public class AddressJobsTest extends TabJobs {

    /** The address book as the system runs it, so it can be resumed when an editor closes. */
    private static ActivityController<AddressActivity> book(Intent intent) {
        // settle lets the first load of the list finish before a test reads its rows.
        ActivityController<AddressActivity> book = Robolectric.buildActivity(AddressActivity.class, intent).setup().visible();
        settle();
        return book;
    }

    private static void back(ActivityController<AddressActivity> book) {
        // Pausing and resuming stands for coming back from the editor; the counts after each call
        // show the list reloads on resume.
        book.pause().resume();
        settle();
    }

    private static void type(AddressEditActivity edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    /** Opens the city picker and takes the choice it offers; returns the chosen province+city+area. */
    private static String pickCity(AddressEditActivity edit) {
        click(edit, R.id.tv_address);
        // Takes whatever the picker preselects, so the chosen region is read back from tv_address
        // rather than assumed.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return ((TextView) edit.findViewById(R.id.tv_address)).getText().toString();
    }

    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.topbar_tv_title)).getText().toString();
    }

    private static JSONArray addresses() {
        // One page of 100 rows is enough to see every address a single test creates.
        return call("ExeGetMallddressList", me("page", 1, "rows", 100)).getJSONArray("data");
    }

    @Test
    public void listAddWithTheCityPickerAndPick() {
        signIn();
        MainActivity main = tab(R.id.tab_mine);
        tapButton(main, "my_address");
        ActivityController<AddressActivity> book = book(nextStarted());
        AddressActivity list = book.get();
        assertEquals("收货地址", title(list));
        // tv_no is the empty-book notice, shown before any address exists.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no).getVisibility());

        click(list, R.id.topbar_tv_right); // 添加新地址
        AddressEditActivity add = follow(AddressEditActivity.class);
        assertEquals("添加收货地址", title(add));
        type(add, R.id.et_name, "孙八");
        type(add, R.id.et_phone, "13700000001");
        String city = pickCity(add);
        assertTrue(city.length() > 0);
        type(add, R.id.et_address_detail, "中山路1号");
        click(add, R.id.topbar_tv_right); // 保存
        assertEquals("保存地址成功", toast());
        assertTrue(add.isFinishing());
        // The editor returns the saved address's id, which matches the first entry of the
        // backend's list.
        assertEquals(addresses().getJSONObject(0).getString("id"), shadowOf(add).getResultIntent().getStringExtra("id"));
        back(book);
        ListView lv = list.findViewById(R.id.lv_address);
        assertEquals(1, lv.getAdapter().getCount());
        View first = row(lv, 0);
        assertTrue(texts(first).contains("孙八\n13700000001"));
        // A row shows the picked region and the detail joined with no separator.
        assertTrue(texts(first).contains(city + "中山路1号"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default).getVisibility()); // the only address is the default

        click(list, R.id.topbar_tv_right);
        add = follow(AddressEditActivity.class);
        type(add, R.id.et_name, "周九");
        type(add, R.id.et_phone, "13700000002");
        pickCity(add);
        type(add, R.id.et_address_detail, "人民路2号");
        click(add, R.id.iv_default); // add mode: the switch only turns locally, it is sent with the address
        click(add, R.id.topbar_tv_right);
        back(book);
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(texts(row(lv, 0)).contains("周九"));
        // The address saved with the default switch on moves to the top and takes the default mark
        // from the first one.
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, row(lv, 1).findViewById(R.id.tv_default).getVisibility());

        // pick mode, as the exchange, order and delivery screens open it
        AddressActivity pick = start(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("flag", 1));
        assertEquals("选择收货地址", title(pick));
        ListView choices = pick.findViewById(R.id.lv_address);
        tapRow(choices, rowWith(choices, "孙八"));
        // Pick mode answers with result code 2 and the chosen AddressBean, then closes.
        assertEquals(2, shadowOf(pick).getResultCode());
        assertEquals("孙八", ((AddressBean) shadowOf(pick).getResultIntent().getSerializableExtra("addressBean")).receivername);
        assertTrue(pick.isFinishing());
    }

    @Test
    public void editSetDefaultAndDelete() {
        signIn();
        addAddress("吴十");
        addAddress("郑一");
        ActivityController<AddressActivity> book = book(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        ListView lv = book.get().findViewById(R.id.lv_address);

        click(row(lv, rowWith(lv, "郑一")).findViewById(R.id.tv_edit));
        AddressEditActivity edit = follow(AddressEditActivity.class);
        assertEquals("编辑收货地址", title(edit));
        assertEquals("郑一", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // The editor fills its fields from the chosen row, including the region text that
        // addAddress saved.
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        type(edit, R.id.et_address_detail, "新港路3号");
        click(edit, R.id.topbar_tv_right);
        assertEquals("保存地址成功", toast());
        back(book);
        assertTrue(texts(row(lv, rowWith(lv, "郑一"))).contains("广东省广州市天河区新港路3号"));

        click(row(lv, rowWith(lv, "郑一")).findViewById(R.id.tv_edit));
        edit = follow(AddressEditActivity.class);
        click(edit, R.id.iv_default); // edit mode: the server sets the default, then the switch turns on
        // A tag of 1 on the switch marks it as on once the server has accepted the default.
        assertEquals(1, edit.findViewById(R.id.iv_default).getTag());
        // Closing without saving still keeps the new default, since the server already set it.
        edit.finish();
        back(book);
        // The new default address moves to the top of the list.
        assertTrue(texts(row(lv, 0)).contains("郑一"));
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.tv_default).getVisibility());

        click(row(lv, rowWith(lv, "吴十")).findViewById(R.id.tv_edit));
        edit = follow(AddressEditActivity.class);
        click(edit, R.id.tv_delete);
        // The confirm dialog's tv_1 is its 确定 button; the delete runs only after it.
        click(dialog().findViewById(R.id.tv_1)); // 确定
        assertTrue(edit.isFinishing());
        back(book);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(-1, rowWith(lv, "吴十"));
        // The backend holds one address too, so the delete was not just local.
        assertEquals(1, addresses().size());
    }

    /** Each pull down reloads the book: the first refresh ends when its answer came. */
    @Test
    public void pullDownReloadsTheBook() {
        signIn();
        addAddress("冯二");
        AddressActivity list = book(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)).get();
        ListView lv = list.findViewById(R.id.lv_address);
        pull(list.findViewById(R.id.refreshLayout), false);
        // This address is added behind the list's back and can appear only through the second
        // pull.
        addAddress("陈三");
        pull(list.findViewById(R.id.refreshLayout), false);
        assertTrue(rowWith(lv, "陈三") >= 0);
    }

    /** The form's checks run in on-screen order and stop at the first gap; nothing is sent until all pass. */
    @Test
    public void addressFormChecksInOrder() {
        signIn();
        AddressEditActivity add = start(new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class).putExtra("flag", 0));
        click(add, R.id.topbar_tv_right);
        assertEquals("请填写姓名", toast());
        // A name made only of spaces counts as empty.
        type(add, R.id.et_name, "  ");
        click(add, R.id.topbar_tv_right);
        assertEquals("请填写姓名", toast());
        type(add, R.id.et_name, "王二");
        click(add, R.id.topbar_tv_right);
        assertEquals("请填写电话", toast());
        type(add, R.id.et_phone, "13700000003");
        // The detail is filled early, so the next refusal can only be the missing province, which
        // shows the order of the checks.
        type(add, R.id.et_address_detail, "光明路4号");
        click(add, R.id.topbar_tv_right);
        assertEquals("请选择省份", toast());
        pickCity(add);
        // Clearing the detail after picking the city leaves it as the only gap.
        type(add, R.id.et_address_detail, "");
        click(add, R.id.topbar_tv_right);
        assertEquals("请填写详细收货地址", toast());
        // No address was sent while any check failed.
        assertTrue(addresses().isEmpty());
        type(add, R.id.et_address_detail, "光明路4号");
        click(add, R.id.topbar_tv_right);
        assertEquals("保存地址成功", toast());
        assertEquals(1, addresses().size());
    }
}
