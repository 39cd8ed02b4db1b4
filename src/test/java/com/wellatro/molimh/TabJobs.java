package com.wellatro.molimh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.bean.ButtonBean;

/**
 * Helpers of the exchange and mine tab jobs: the tabs as MainActivity shows them, rows of lists,
 * and server state set up the way the server allows it.
 */
abstract class TabJobs extends Harness {
    /** MainActivity with one tab shown by a tap on its button (fragments load in onHiddenChanged(false)). */
    static MainActivity tab(int buttonId) {
        MainActivity main = start(MainActivity.class);
        click(main, buttonId);
        return main;
    }

    /** A view of the tab MainActivity shows (several tabs use the same ids). */
    static <T extends View> T shown(MainActivity main, int id) {
        return main.mFragments[main.currentIndex].getView().findViewById(id);
    }

    /** Taps a view of the tab MainActivity shows. */
    static void tap(MainActivity main, int id) {
        click(shown(main, id));
    }

    /** Starts the screen the app asked for last, checking which one it is. */
    static <T extends Activity> T follow(Class<T> type) {
        return start(started(type));
    }

    /** Hands a screen's result back to the one that asked for it (request = the intent it started). */
    static void answer(Activity caller, Intent request, Activity callee) {
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** The row a list shows at this position. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        settle();
    }

    /** The row whose texts contain this text, or -1. */
    static int rowWith(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the Mine tab's menu row that the server configured with this btnid. */
    static void tapButton(MainActivity main, String btnid) {
        ListView menu = shown(main, R.id.lv_btn);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (btnid.equals(((ButtonBean) menu.getAdapter().getItem(i)).btnid)) {
                tapRow(menu, i);
                return;
            }
        }
        throw new AssertionError("no menu row " + btnid);
    }

    /**
     * Blue stones as the server gives them to a new user: the gift's free coupon opens a new-user box, the won item
     * is recycled (green and blue stones), the green pays the other new-user box, whose item is recycled too.
     * Returns the blue balance (at least 22).
     */
    static long earnBlue() {
        recycle(openGiftBox());
        recycle(openBox(6, 0));
        return call("ExeGetRmbAssets", me()).getJSONObject("data").getLongValue("balance_hit_integral");
    }
}
