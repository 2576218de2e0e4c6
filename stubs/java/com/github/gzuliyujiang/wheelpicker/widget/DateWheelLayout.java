// Stand-in for the wheel picker library's DateWheelLayout: year, month and day wheels kept within
// a range, the month and day wheels following the year and month chosen.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private DateEntity startValue = DateEntity.target(1900, 1, 1);
    private DateEntity endValue = DateEntity.target(2100, 12, 31);
    private boolean resetWhenLinkage;

    public DateWheelLayout(Context context) {
        super(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (column < 2) {
                        updateRanges(resetWhenLinkage);
                    }
                }
            });
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        Calendar now = Calendar.getInstance();
        setRange(startValue, endValue, DateEntity.target(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));
    }

    /** Sets the selectable range and selects defaultValue, kept within it. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setRange(wheels[0], startValue.getYear(), endValue.getYear(), defaultValue.getYear());
        setRange(wheels[1], 1, 12, defaultValue.getMonth());
        setRange(wheels[2], 1, 31, defaultValue.getDay());
        updateRanges(false);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        min = Math.min(min, max);
        wheel.setMinValue(Math.min(wheel.getMinValue(), min));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    /** Fits the month and day wheels to the chosen year and month, resetting them when asked. */
    private void updateRanges(boolean reset) {
        int year = wheels[0].getValue();
        int[] start = {0, startValue.getMonth(), startValue.getDay()};
        int[] end = {0, endValue.getMonth(), endValue.getDay()};
        for (int i = 1; i < 3; i++) {
            int min = 1, max = 12;
            if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.set(year, wheels[1].getValue() - 1, 1);
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (year == startValue.getYear() && (i == 1 || wheels[1].getValue() == startValue.getMonth())) {
                min = start[i];
            }
            if (year == endValue.getYear() && (i == 1 || wheels[1].getValue() == endValue.getMonth())) {
                max = Math.min(max, end[i]);
            }
            setRange(wheels[i], min, max, reset ? min : wheels[i].getValue());
        }
    }

    public int getSelectedYear() {
        return wheels[0].getValue();
    }

    public int getSelectedMonth() {
        return wheels[1].getValue();
    }

    public int getSelectedDay() {
        return wheels[2].getValue();
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setCyclicEnabled(boolean enabled) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(enabled);
        }
    }

    public void setTextColor(int color) {
        for (NumberPicker wheel : wheels) {
            wheel.setTextColor(color);
        }
    }

    /** The wheels show the selected row with the same colour as the others. */
    public void setSelectedTextColor(int color) {
    }

    /** The wheels draw their own selection indicator, shown at the given height when enabled. */
    public void setIndicatorEnabled(boolean enabled) {
        for (NumberPicker wheel : wheels) {
            wheel.setSelectionDividerHeight(enabled ? Math.max(1, wheel.getSelectionDividerHeight()) : 0);
        }
    }

    public void setIndicatorColor(int color) {
    }

    public void setIndicatorSize(int size) {
        for (NumberPicker wheel : wheels) {
            wheel.setSelectionDividerHeight(size);
        }
    }

    /** The wheels always show three rows; the count is not adjustable here. */
    public void setVisibleItemCount(int count) {
    }

    /** The wheels are drawn flat. */
    public void setCurvedEnabled(boolean enabled) {
    }
}
