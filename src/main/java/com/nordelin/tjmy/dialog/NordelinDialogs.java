/*
 * Static helpers that build and show common dialogs. AlertDialog is used for the confirm, tip and
 * text-input dialogs. The option list, the single-column NumberPicker and the start/end date
 * picker are BottomSheetDialogs built in code from LinearLayouts and rows made by itemView. Null
 * or empty button texts fall back to defaults through orDefault. Each method shows its dialog
 * before returning it and reports the outcome through a small callback interface;
 * showConfirmDialogSingleton also tracks its dialog in a static field so that only one is visible
 * at a time.
 */
package com.nordelin.tjmy.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nordelin.tjmy.view.picker.DatePickerView;

/**
 * 常用对话框：确认框、提示框、底部选项、单列选择、文字输入、日期区间选择
 */
public class NordelinDialogs {

    public interface ConfirmCallback {
        void onConfirmClick();
    }

    /**
     * onCancel fires for any dismissal that was not caused by tapping an item.
     */
    public interface ItemClickCallback {
        void onItemClick(int position);

        void onCancel();
    }

    /**
     * onConfirm receives the picker value, which is an index into the options array.
     */
    public interface PickerCallback {
        void onConfirm(int checkedIndex);

        void onCancel();
    }

    public interface TextInputCallback {
        void onTextInput(String text);
    }

    public interface OnDateRangePickedListener {
        void onDateRangePicked(String starDate, String endDate);
    }

    /**
     * showConfirmDialogSingleton 的当前对话框，同一时刻只显示一个
     */
    private static Dialog sSingletonDialog;

    /**
     * Treats both null and empty as missing and returns def for either.
     */
    private static String orDefault(String text, String def) {
        return TextUtils.isEmpty(text) ? def : text;
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, 14dp
     * at density 3.0 gives 42px.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 确认框，confirmText 为确认按钮文字
     */
    public static AlertDialog showConfirmDialog(Context context, String msg, String confirmText, ConfirmCallback callback) {
        // Delegates with a null cancel text, so the cancel button reads "取消".
        return showConfirmDialog5(context, msg, null, confirmText, callback);
    }

    /**
     * 确认框；cancelText、confirmText 为 null 时为“取消”“确定”
     */
    public static AlertDialog showConfirmDialog5(Context context, String msg, String cancelText, String confirmText, ConfirmCallback callback) {
        // The negative button has no listener: cancelling only dismisses, and the callback is not
        // called.
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(orDefault(cancelText, "取消"), null)
                .setPositiveButton(orDefault(confirmText, "确定"), (dialog, which) -> {
                    if (callback != null)
                        callback.onConfirmClick();
                })
                .show();
    }

    /**
     * 确认框（不再关注、清空记录等）；cancelText、confirmText 为 null 时为“取消”“确定”
     */
    public static AlertDialog showConfirmDialog4(Context context, String msg, String cancelText, String confirmText, ConfirmCallback callback) {
        // Only forwards to showConfirmDialog5, so the behaviour is identical.
        return showConfirmDialog5(context, msg, cancelText, confirmText, callback);
    }

    /**
     * 带标题的确认框；已有一个在显示时先关闭它
     */
    public static AlertDialog showConfirmDialogSingleton(Context context, String title, String msg, String confirmText, ConfirmCallback callback) {
        // A newer call replaces the visible dialog rather than stacking a second one on top.
        if (sSingletonDialog != null && sSingletonDialog.isShowing())
            sSingletonDialog.dismiss();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(orDefault(confirmText, "确定"), (d, which) -> {
                    if (callback != null)
                        callback.onConfirmClick();
                })
                .create();
        dialog.setOnDismissListener(d -> {
            // The identity check matters because the old dialog's dismiss callback can arrive
            // after sSingletonDialog already points to the new dialog. Without it, the new dialog
            // would be forgotten and could not be dismissed by the next call.
            if (sSingletonDialog == d)
                sSingletonDialog = null;
        });
        // Stored before show so that the next call can find and dismiss it.
        sSingletonDialog = dialog;
        dialog.show();
        return dialog;
    }

    /**
     * 只有一个按钮的提示框
     */
    public static AlertDialog showTipDialog(Context context, String title, String msg, String buttonText) {
        // The button has no listener: tapping it only dismisses, and nothing is reported back.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(orDefault(buttonText, "确定"), null)
                .show();
    }

    /**
     * 底部选项列表，点击选项得到其序号，点“取消”或点外部为 onCancel
     */
    public static BottomSheetDialog showItemBottomSheet(Context context, String title, String cancelText, ItemClickCallback callback, String... items) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // A null or empty title adds no row. Item positions still start at 0 because they come
        // from the items array, not from child indexes.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = itemView(context, title);
            tvTitle.setTextColor(Color.GRAY);
            layout.addView(tvTitle);
        }
        // A one-element array lets the lambdas set a flag. The shared dismiss listener uses it to
        // tell an item tap from a cancel.
        final boolean[] clicked = {false};
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView tv = itemView(context, items[i]);
            tv.setOnClickListener(v -> {
                clicked[0] = true;
                // Dismissing happens before onItemClick. The flag is already true, so the dismiss
                // listener does not also call onCancel.
                dialog.dismiss();
                if (callback != null)
                    callback.onItemClick(position);
            });
            layout.addView(tv);
        }
        TextView tvCancel = itemView(context, orDefault(cancelText, "取消"));
        // Cancel only dismisses; the dismiss listener then calls onCancel, as it does for a tap
        // outside the sheet or the back key.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        layout.addView(tvCancel);
        dialog.setOnDismissListener(d -> {
            if (!clicked[0] && callback != null)
                callback.onCancel();
        });
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * Shared row factory: black 16sp centred text with 14dp top and bottom padding. Callers
     * recolour rows as needed.
     */
    private static TextView itemView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(context, 14), 0, dp(context, 14));
        return tv;
    }

    /**
     * 单列选择（底部弹出），返回的对话框可再次 show；确认时回调选中序号
     */
    public static BottomSheetDialog showSinglePicker(Context context, int checkedIndex, String title, PickerCallback callback, String... options) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = itemView(context, "取消");
        TextView tvTitle = itemView(context, title == null ? "" : title);
        TextView tvConfirm = itemView(context, "确定");
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(bar);

        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field so options cannot be edited by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setDisplayedValues(options);
        picker.setMinValue(0);
        // With no options the max stays 0, equal to the min, so the range is never inverted.
        picker.setMaxValue(Math.max(options.length - 1, 0));
        picker.setWrapSelectorWheel(false);
        // Clamps checkedIndex into 0..options.length - 1. For example, -2 becomes 0, and 9 with 3
        // options becomes 2.
        picker.setValue(Math.min(Math.max(checkedIndex, 0), Math.max(options.length - 1, 0)));
        layout.addView(picker);

        // Unlike showItemBottomSheet there is no dismiss listener, so a tap outside the sheet
        // closes it without calling onCancel.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null)
                callback.onCancel();
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            // With an empty options array, confirm only dismisses, since value 0 would name no
            // option.
            if (callback != null && options.length > 0)
                callback.onConfirm(picker.getValue());
        });
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * 文字输入框；defaultText 为初始内容，确认时回调输入的文字（去掉首尾空白）
     */
    public static AlertDialog showTextInputDialog(Context context, String title, String defaultText, String hint, TextInputCallback callback) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        if (defaultText != null) {
            editText.setText(defaultText);
            // Puts the cursor after the initial text.
            editText.setSelection(defaultText.length());
        }
        LinearLayout layout = new LinearLayout(context);
        int padding = dp(context, 20);
        layout.setPadding(padding, dp(context, 8), padding, 0);
        layout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The trimmed text may be empty; the callback still runs.
                    if (callback != null)
                        callback.onTextInput(editText.getText().toString().trim());
                })
                .show();
    }

    /**
     * 无标题的文字输入框
     */
    public static AlertDialog showTextInputV2Dialog(Context context, String defaultText, String hint, TextInputCallback callback) {
        return showTextInputDialog(context, null, defaultText, hint, callback);
    }

    /**
     * 日期区间选择：先选开始时间，点“结束时间”后选结束时间；两者都有且结束不早于开始时才能确认
     */
    public static Dialog showDateRangePicker(Context context, String title, String startDate, String endDate, OnDateRangePickedListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(itemView(context, title == null ? "" : title));

        LinearLayout tabs = new LinearLayout(context);
        TextView tvStart = itemView(context, "");
        TextView tvEnd = itemView(context, "");
        tabs.addView(tvStart, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(tvEnd, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(tabs);

        DatePickerView picker = new DatePickerView(context);
        layout.addView(picker);
        TextView tvConfirm = itemView(context, "确定");
        layout.addView(tvConfirm);

        // range holds the start and end strings. editing holds which slot the picker writes into,
        // 0 for start and 1 for end. Both are arrays so the lambdas can change them.
        final String[] range = {startDate, endDate};
        final int[] editing = {0};
        // Rewrites both tab labels from range and marks the slot being edited in red.
        Runnable refresh = () -> {
            tvStart.setText("开始：" + (range[0] == null ? "" : range[0]));
            tvEnd.setText("结束：" + (range[1] == null ? "" : range[1]));
            tvStart.setTextColor(editing[0] == 0 ? Color.RED : Color.BLACK);
            tvEnd.setTextColor(editing[0] == 1 ? Color.RED : Color.BLACK);
        };
        // An empty start takes the picker's current selection, and a given start moves the picker
        // to it. The end stays as passed until its tab is tapped.
        if (TextUtils.isEmpty(range[0]))
            range[0] = picker.getSelectedFormatTime();
        else
            picker.setSelectedTime(range[0]);
        refresh.run();
        picker.setOnSelectedChangedCallback(formatTime -> {
            // Each picker change overwrites only the slot being edited.
            range[editing[0]] = formatTime;
            refresh.run();
        });
        tvStart.setOnClickListener(v -> {
            // editing is set before setSelectedTime, so any change callback the picker fires
            // writes into the start slot.
            editing[0] = 0;
            picker.setSelectedTime(range[0]);
            refresh.run();
        });
        tvEnd.setOnClickListener(v -> {
            editing[0] = 1;
            // On the first visit to the end tab, the end takes whatever the picker currently
            // shows.
            if (TextUtils.isEmpty(range[1]))
                range[1] = picker.getSelectedFormatTime();
            else
                picker.setSelectedTime(range[1]);
            refresh.run();
        });
        // Both values must be non-empty and the end must not sort below the start. An end equal to
        // the start passes; an end one second earlier is rejected.
        tvConfirm.setOnClickListener(v -> {
            // 格式固定为 yyyy-MM-dd HH:mm:ss，按字符串比较即按时间比较
            if (TextUtils.isEmpty(range[0]) || TextUtils.isEmpty(range[1]) || range[1].compareTo(range[0]) < 0) {
                // The error replaces the confirm button's own label, and the dialog stays open.
                tvConfirm.setText("请选择不早于开始时间的结束时间");
                return;
            }
            dialog.dismiss();
            if (listener != null)
                listener.onDateRangePicked(range[0], range[1]);
        });
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
