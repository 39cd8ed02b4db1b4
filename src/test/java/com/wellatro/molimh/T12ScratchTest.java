package com.wellatro.molimh;

import android.view.View;
import android.widget.ListView;

import com.wellatro.molimh.activity.MainActivity;

import org.junit.Test;

public class T12ScratchTest extends Harness {
    static void walk(View v, String ind, int depth) {
        System.out.println("T12DBG W " + ind + v.getClass().getSimpleName() + " id=" + v.getId() + " can=" + v.canScrollVertically(1) + " sc=" + v.isScrollContainer() + " h=" + v.getHeight() + " vis=" + v.getVisibility());
        if (depth > 0 && v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) walk(((android.view.ViewGroup) v).getChildAt(i), ind + "  ", depth - 1);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void list() throws Exception {
        signIn();
        call("ExeAddVolume", me());
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_box);
        View magic = main.mFragments[1].getView();
        ListView lv = magic.findViewById(R.id.listview);
        lv.setSelection(lv.getCount() - 1);
        advance(50);
        for (int n = 0; n < 20 && lv.canScrollVertically(1); n++) {
            lv.scrollListBy(1000);
            advance(50);
        }
        walk(magic.findViewById(R.id.refreshLayout), "", 2);
        View layout = magic.findViewById(R.id.refreshLayout);
        int[] loc = new int[2];
        layout.getLocationOnScreen(loc);
        System.out.println("T12DBG layout shown=" + layout.isShown() + " loc=" + loc[1] + " magic h=" + magic.getHeight() + " hidden=" + main.mFragments[1].isHidden());
        pull(layout, true);
        System.out.println("T12DBG toast=" + toast());
    }
}
