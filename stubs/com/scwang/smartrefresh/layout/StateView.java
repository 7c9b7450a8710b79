/*
 * Part of the SmartRefreshLayout 1.x stand-in (com.scwang.smartrefresh, not served): the one-line
 * text bar that ClassicsHeader and ClassicsFooter are, which the layout tells what to show.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class StateView extends LinearLayout {

    protected final TextView title;

    protected StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xff666666);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows text; the layout calls this as the pull, refresh or load moves on. */
    public void showState(String text) {
        title.setText(text);
    }
}
