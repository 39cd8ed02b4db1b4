// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here:
// gets the chosen index of each of the three levels when the user confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
