/*
 * Builds a bottom date picker entirely in code: a dimmed full-window frame holds a white panel
 * with cancel and confirm buttons above year, month and optional day NumberPickers. Changing the
 * year or month recomputes how many days the day picker allows. setDate moves all three pickers
 * and widens the year range when needed. Confirm reports the three picker values as plain strings
 * and dismisses. Cancel and taps on the dimmed area only call onCancel and leave the window open.
 */
package com.nordelin.tjmy.dialog.timedialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 年月（可选到日）选择弹窗：底部为年、月、日选择列和“取消”“确定”，确定后回调所选值（月、日不补零）并关闭。
 */
public class TimePopWindow3 extends PopupWindow {

    public interface OnBirthListener {
        /**
         * 不显示日时 day 为当前选择器中的日（调用方不用）
         */
        void onClick(String year, String month, String day);

        void onCancel();
    }

    private final NumberPicker npYear, npMonth, npDay;
    private OnBirthListener mListener;

    public TimePopWindow3(Context context) {
        this(context, false);
    }

    public TimePopWindow3(Context context, boolean isShowDay) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#80000000"));
        // A tap on the dim area outside the panel reports cancel. panel.setClickable below stops
        // taps on the panel from reaching this listener.
        root.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onCancel();
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        TextView tvCancel = button(context, "取消");
        TextView tvConfirm = button(context, "确定");
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // For a current year Y the range is Y-10 to Y. setDate can widen it.
        npYear = picker(context, pickers, year - 10, year);
        npMonth = picker(context, pickers, 1, 12);
        npDay = picker(context, pickers, 1, 31);
        npDay.setVisibility(isShowDay ? android.view.View.VISIBLE : android.view.View.GONE);
        // Only year and month changes reach updateDayRange, because changing the day never alters
        // the month length.
        NumberPicker.OnValueChangeListener updateDays = (p, o, n) -> updateDayRange();
        npYear.setOnValueChangedListener(updateDays);
        npMonth.setOnValueChangedListener(updateDays);
        panel.addView(pickers);

        tvCancel.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onCancel();
        });
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(String.valueOf(npYear.getValue()), String.valueOf(npMonth.getValue()), String.valueOf(npDay.getValue()));
            dismiss();
        });

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        root.addView(panel, lp);
        setContentView(root);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        // 12 dp is converted to pixels for the screen density and used as top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(0, padding, 0, padding);
        return tv;
    }

    private static NumberPicker picker(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // With wrapping off, setValue clamps an out-of-range value to the nearest bound. setDate
        // relies on this for the day.
        picker.setWrapSelectorWheel(false);
        // Blocks focus to the picker's inner text field, so values change only by scrolling, not
        // by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // A width of 0 with weight 1 splits the row equally among the visible pickers.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and day one set below
        // remain.
        calendar.clear();
        // Calendar months are 0-based, hence the -1. February gives 28, or 29 in a leap year, and
        // April gives 30.
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * month 从 1 开始
     */
    public void setDate(int year, int month) {
        // Reuses the current day, which setDate clamps to the new month's length.
        setDate(year, month, npDay.getValue());
    }

    public void setDate(int year, int month, int day) {
        // Widens the year range, so a year outside the initial ten-year window is selected rather
        // than clamped.
        if (year < npYear.getMinValue())
            npYear.setMinValue(year);
        if (year > npYear.getMaxValue())
            npYear.setMaxValue(year);
        npYear.setValue(year);
        npMonth.setValue(month);
        // This must run before the day is set, so the day is clamped against the new month rather
        // than the old one. Example: day 31 with month 4 becomes 30.
        updateDayRange();
        npDay.setValue(day);
    }

    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }
}
