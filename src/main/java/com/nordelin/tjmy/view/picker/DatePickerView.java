/*
 * Builds five NumberPicker columns of equal width for year, month, day, hour and minute, and reads
 * them back as a yyyy-MM-dd HH:mm:ss string with the seconds set to 0. When the user changes the
 * year or month, the day column is resized to that month's length. Each user change in any column
 * passes the newly formatted time to the callback. setSelectedTime moves the columns through
 * setValue, which NumberPicker does not report to its value listener, so it does not trigger the
 * callback.
 */
package com.nordelin.tjmy.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择：年、月、日、时、分五列，选中的时间格式为 yyyy-MM-dd HH:mm:ss（秒为 00）
 */
public class DatePickerView extends LinearLayout {
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public interface OnSelectedChangedCallback {
        void onSelectedChanged(String formatTime);
    }

    private final NumberPicker npYear, npMonth, npDay, npHour, npMinute;
    private OnSelectedChangedCallback mCallback;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year column spans ten years either side of the current year; setSelectedTime widens
        // it when given a date outside that span.
        npYear = addPicker(year - 10, year + 10);
        npMonth = addPicker(1, 12);
        npDay = addPicker(1, 31);
        npHour = addPicker(0, 23);
        npMinute = addPicker(0, 59);
        setSelectedTime(new Date());
    }

    private NumberPicker addPicker(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Pads to two digits, so month 3 shows as 03; four-digit years are unaffected.
        picker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (p == npYear || p == npMonth)
                updateDayRange();
            if (mCallback != null)
                mCallback.onSelectedChanged(getSelectedFormatTime());
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 日的范围随年月变化（2 月 28/29 天等）
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        // For year 2024 and month 2 this sets 29; NumberPicker clamps a day above the new maximum,
        // so 31 becomes 29.
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setSelectedTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        if (year < npYear.getMinValue())
            npYear.setMinValue(year);
        if (year > npYear.getMaxValue())
            npYear.setMaxValue(year);
        npYear.setValue(year);
        npMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day range must follow the new year and month before the day is set, or a day such as
        // 31 would be clamped to the previous month's length.
        updateDayRange();
        npDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        npHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(calendar.get(Calendar.MINUTE));
    }

    /**
     * formatTime 为 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd；无法解析时不变
     */
    public void setSelectedTime(String formatTime) {
        // The full pattern is tried first. A null argument makes parse throw NullPointerException,
        // which is caught like a parse failure and leaves the columns unchanged.
        for (String pattern : new String[]{FORMAT, "yyyy-MM-dd"}) {
            try {
                setSelectedTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(formatTime));
                return;
            } catch (ParseException | NullPointerException ignored) {
            }
        }
    }

    private Date getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves the milliseconds at zero, so equal column values always format to
        // the same string.
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(), npHour.getValue(), npMinute.getValue(), 0);
        return calendar.getTime();
    }

    public String getSelectedFormatTime() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(getSelectedTime());
    }

    public void setOnSelectedChangedCallback(OnSelectedChangedCallback callback) {
        mCallback = callback;
    }
}
