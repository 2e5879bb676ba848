// Stands in for the wheel picker library's NumberPicker: a dialog picking one number of a range.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;

public class NumberPicker extends AlertDialog {
    private final android.widget.NumberPicker wheel;
    private int min;
    private int step;
    private OnNumberPickedListener listener;

    public NumberPicker(Activity activity) {
        super(activity);
        wheel = new android.widget.NumberPicker(activity);
        setView(wheel);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) ->
                listener.onNumberPicked(wheel.getValue(), min + wheel.getValue() * step));
    }

    /**
     * Offers min, min + step, ... up to max; the wheel's value is the position of the item.
     */
    public void setRange(int min, int max, int step) {
        this.min = min;
        this.step = step;
        String[] items = new String[(max - min) / step + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(min + i * step);
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
    }

    public void setDefaultValue(Object value) {
        wheel.setValue((((Number) value).intValue() - min) / step);
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        this.listener = listener;
    }
}
