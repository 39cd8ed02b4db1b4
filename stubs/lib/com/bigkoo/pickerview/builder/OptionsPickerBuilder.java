// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here:
// collects the settings of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    /**
     * Unset colours and text size stay 0 here, which draws transparent text at size 0; the library
     * starts from grey defaults and 18 sp text.
     */
    public int dividerColor;
    public int textColorCenter;
    public int contentTextSize;
    public int option1, option2, option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    // in sp
    public OptionsPickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
