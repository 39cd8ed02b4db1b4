// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: a dialog
// with three wheels, each level's items following the choice made in the level before; confirming hands
// the three chosen indexes to the select listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        NumberPicker p1 = wheel(), p2 = wheel(), p3 = wheel();
        LinearLayout row = new LinearLayout(builder.context);
        GradientDrawable divider = new GradientDrawable();
        // The divider colour here paints 1-pixel lines between the three wheels, whereas the
        // library uses it for the lines that frame each wheel's centre row.
        divider.setColor(builder.dividerColor);
        divider.setSize(1, 1);
        row.setDividerDrawable(divider);
        row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (NumberPicker p : new NumberPicker[]{p1, p2, p3}) {
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(p1, items1, builder.option1);
        fill(p2, items2.get(p1.getValue()), builder.option2);
        fill(p3, items3.get(p1.getValue()).get(p2.getValue()), builder.option3);
        p1.setOnValueChangedListener((p, oldVal, newVal) -> {
            fill(p2, items2.get(newVal), 0);
            fill(p3, items3.get(newVal).get(0), 0);
        });
        p2.setOnValueChangedListener((p, oldVal, newVal) -> fill(p3, items3.get(p1.getValue()).get(newVal), 0));
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(row)
                .setPositiveButton("确定", (dialog, which) ->
                        builder.listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), row))
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker wheel() {
        NumberPicker p = new NumberPicker(builder.context);
        // One colour for every row of the wheel, whereas the library applies textColorCenter only
        // to the selected centre row and draws the other rows in a separate colour.
        p.setTextColor(builder.textColorCenter);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                builder.context.getResources().getDisplayMetrics()));
        p.setWrapSelectorWheel(false);
        return p;
    }

    // an empty level shows one blank line
    private static void fill(NumberPicker p, List<?> items, int selected) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(Math.min(selected, texts.length - 1));
    }
}
