// Stand-in for the picker library's DatePicker: a dialog with cancel/submit buttons, a title and
// year/month/day wheels within a range; submit hands the chosen date (month and day as two
// digits) to the pick listener, and every wheel move is reported to the wheel listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends Dialog {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView[] labels = new TextView[3];
    private final LinearLayout root;
    private final TextView cancelButton;
    private final TextView submitButton;
    private final TextView titleView;
    private int[] rangeStart = {2010, 1, 1};
    private int[] rangeEnd = {2020, 12, 31};
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        cancelButton = new TextView(activity);
        cancelButton.setText(android.R.string.cancel);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        submitButton = new TextView(activity);
        submitButton.setText(android.R.string.ok);
        header.addView(cancelButton);
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submitButton);
        root.addView(header);
        LinearLayout wheelRow = new LinearLayout(activity);
        String[] units = {"年", "月", "日"};
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(activity);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheeled(column);
                }
            });
            labels[i] = new TextView(activity);
            labels[i].setText(units[i]);
            wheelRow.addView(wheels[i]);
            wheelRow.addView(labels[i]);
        }
        root.addView(wheelRow);
        setContentView(root);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePicked(String.valueOf(wheels[0].getValue()), twoDigits(wheels[1].getValue()), twoDigits(wheels[2].getValue()));
                }
            }
        });
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** Fits the month and day wheels to the chosen year and month, resetting them when asked. */
    private void updateRanges(boolean reset, int from) {
        int year = wheels[0].getValue();
        for (int i = Math.max(1, from); i < 3; i++) {
            int min = 1, max;
            boolean atStart = year == rangeStart[0] && (i == 1 || wheels[1].getValue() == rangeStart[1]);
            boolean atEnd = year == rangeEnd[0] && (i == 1 || wheels[1].getValue() == rangeEnd[1]);
            if (i == 1) {
                max = 12;
            } else {
                Calendar c = Calendar.getInstance();
                c.set(year, wheels[1].getValue() - 1, 1);
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (atStart) {
                min = rangeStart[i];
            }
            if (atEnd) {
                max = Math.min(max, rangeEnd[i]);
            }
            setRange(wheels[i], min, max, reset ? min : wheels[i].getValue());
        }
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        min = Math.min(min, max);
        wheel.setMinValue(Math.min(wheel.getMinValue(), min));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    private void onWheeled(int column) {
        if (column < 2) {
            updateRanges(resetWhileWheel, column + 1);
        }
        if (onWheelListener != null) {
            int value = wheels[column].getValue();
            int index = value - wheels[column].getMinValue();
            if (column == 0) {
                onWheelListener.onYearWheeled(index, String.valueOf(value));
            } else if (column == 1) {
                onWheelListener.onMonthWheeled(index, twoDigits(value));
            } else {
                onWheelListener.onDayWheeled(index, twoDigits(value));
            }
        }
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = new int[]{year, month, day};
        setSelectedItem(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = new int[]{year, month, day};
        setSelectedItem(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
    }

    /** Selects the date, kept within the range. */
    public void setSelectedItem(int year, int month, int day) {
        setRange(wheels[0], rangeStart[0], rangeEnd[0], year);
        setRange(wheels[1], 1, 12, month);
        setRange(wheels[2], 1, 31, day);
        updateRanges(false, 1);
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    /** With weight the three columns share the width evenly. */
    public void setUseWeight(boolean useWeight) {
        for (int i = 0; i < 3; i++) {
            wheels[i].setLayoutParams(new LinearLayout.LayoutParams(useWeight ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, useWeight ? 1 : 0));
        }
    }

    /** The wheels draw their own selection divider; its length and colour are not adjustable here. */
    public void setDividerRatio(float ratio) {
    }

    /**
     * This stub drops the colour, as it does the ratio, whereas the picker library's wheels paint
     * their divider lines in the given colour.
     */
    public void setDividerColor(int color) {
    }

    public void setTopPadding(int padding) {
        root.setPadding(root.getPaddingLeft(), padding, root.getPaddingRight(), root.getPaddingBottom());
    }

    public void setLabelTextColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    public void setTextColor(int color) {
        for (NumberPicker wheel : wheels) {
            wheel.setTextColor(color);
        }
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }
}
