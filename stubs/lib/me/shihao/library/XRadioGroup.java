// Stand-in for XRadioGroup (me.shihao.library), not served by any registry here: a LinearLayout that
// keeps one RadioButton checked among all its descendants, however deeply nested, and tells its listener.
package me.shihao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class XRadioGroup extends LinearLayout {

    private OnCheckedChangeListener listener;
    private CompoundButton checked;

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watch(this);
    }

    /**
     * Only the buttons present when inflation finishes are watched, so a button added later is not
     * kept exclusive, unlike RadioGroup, which XRadioGroup copies and which also picks up children
     * as they are added.
     */
    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.isChecked()) {
                    check(button);
                }
                button.setOnCheckedChangeListener((CompoundButton b, boolean isChecked) -> {
                    if (isChecked) {
                        check(b);
                    }
                });
            } else if (child instanceof ViewGroup) {
                watch((ViewGroup) child);
            }
        }
    }

    private void check(CompoundButton button) {
        if (checked != null && checked != button) {
            checked.setChecked(false);
        }
        checked = button;
        if (listener != null) {
            listener.onCheckedChanged(this, button.getId());
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }
}
