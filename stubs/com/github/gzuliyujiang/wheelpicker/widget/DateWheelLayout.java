// Stands in for the wheel picker library's DateWheelLayout: year, month and day wheels side by side.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start;
    private DateEntity end;

    public DateWheelLayout(Context context) {
        super(context);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> bound());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Keeps the month and day wheels within the range and the length of the month.
     */
    private void bound() {
        int year = yearWheel.getValue();
        boolean first = year == start.getYear();
        boolean last = year == end.getYear();
        monthWheel.setMinValue(first ? start.getMonth() : 1);
        monthWheel.setMaxValue(last ? end.getMonth() : 12);
        int month = monthWheel.getValue();
        dayWheel.setMinValue(first && month == start.getMonth() ? start.getDay() : 1);
        dayWheel.setMaxValue(last && month == end.getMonth() ? end.getDay() : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == DateMode.MONTH_DAY ? GONE : VISIBLE);
        dayWheel.setVisibility(dateMode == DateMode.YEAR_MONTH ? GONE : VISIBLE);
    }

    public void setRange(DateEntity start, DateEntity end) {
        this.start = start;
        this.end = end;
        yearWheel.setMaxValue(end.getYear());
        yearWheel.setMinValue(start.getYear());
        bound();
    }

    /**
     * Before setRange, this throws NullPointerException in this stub, because bound() reads the
     * unset start. The library's layout falls back to a default range that starts today.
     */
    public void setDefaultValue(DateEntity date) {
        yearWheel.setValue(date.getYear());
        bound();
        monthWheel.setValue(date.getMonth());
        bound();
        dayWheel.setValue(date.getDay());
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}
