/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh, not served): the
 * text bar above the content that tells the state of a pull-down refresh.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.StateView;

public class ClassicsHeader extends StateView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text colour. */
    public ClassicsHeader setAccentColor(int accentColor) {
        title.setTextColor(accentColor);
        return this;
    }
}
