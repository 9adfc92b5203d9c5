/*
 * Lays out three NumberPickers for year, month and day side by side, each with weight 1. A change
 * on the year or month wheel recomputes the day wheel's maximum for that month, and getCurrentDate
 * reads the three values back as a Date at midnight. Years run from 100 years ago to this year,
 * and all three wheels start on today.
 */
package com.torrozo.babyhealth.babyhealth_android.wheeldatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 出生日期选择器：年、月、日三个滚轮，日的范围随年月变化（含闰年二月），
 * 年份从一百年前到今年，默认今天。
 */
public class WheelBirstDayPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;

    public WheelBirstDayPicker(Context context) {
        this(context, null);
    }

    public WheelBirstDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        mYearPicker = addPicker(year - 100, year, year);
        mMonthPicker = addPicker(1, 12, today.get(Calendar.MONTH) + 1);
        // The initial day maximum comes from the current month's length.
        mDayPicker = addPicker(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus keeps the picker's text field from taking focus, so tapping a
        // wheel does not open the keyboard.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 年或月变了，按该月天数调整日的最大值
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A change on the day wheel alters no other ranges.
        if (picker == mDayPicker) return;
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, and day 1 keeps the calendar inside the target month
        // even when the old day is larger than that month's length.
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        // A leap year's February gives 29 and other Februaries 28; lowering the maximum pulls a
        // selected 31 down to the new limit.
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 当前选择的日期（当天0点）
     */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, so the wheel's 1–12 is shifted by one.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, mDayPicker.getValue());
        return calendar.getTime();
    }
}
