/*
 * Checks each touch-down before normal dispatch, and hides the keyboard and drops focus when the
 * touch lands outside the focused EditText; the touch is then delivered as usual.
 */
package com.nordelin.tjmy.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 带输入框的页面基类：点在当前输入框以外的地方时收起软键盘并让输入框失去焦点。
 */
public abstract class BaseEditActivity<T extends BasePresenter> extends BaseActivity<T> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            // Returns false when nothing has focus or a non-EditText has focus, so focused is
            // non-null inside this block.
            if (isOutsideEditText(focused, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                focused.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean isOutsideEditText(View view, MotionEvent ev) {
        if (!(view instanceof EditText))
            return false;
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Both sides are screen coordinates: for an input visible from left 0, top 100 to right
        // 720, bottom 200, a tap at (50, 300) counts as outside.
        return !rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
