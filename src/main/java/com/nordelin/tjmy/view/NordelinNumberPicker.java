/*
 * NumberPicker whose selection divider drawable and thickness are set by writing the platform
 * class's private fields through reflection. On API 29 and above, the thickness uses the public
 * setter instead. Each setter invalidates so the next draw uses the new value.
 */
package com.nordelin.tjmy.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * 可设置分割线颜色和粗细的 NumberPicker
 */
public class NordelinNumberPicker extends NumberPicker {

    public NordelinNumberPicker(Context context) {
        super(context);
    }

    public NordelinNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NordelinNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDividerColor(int color) {
        // A plain color is wrapped in a ColorDrawable, since the field holds a Drawable.
        setField("mSelectionDivider", new ColorDrawable(color));
        invalidate();
    }

    /**
     * 分割线图（页面传入 ColorDrawable）
     */
    public void setDividerColor(Drawable divider) {
        setField("mSelectionDivider", divider);
        invalidate();
    }

    /**
     * 分割线粗细（px）
     */
    public void setDividerWidth(int px) {
        if (Build.VERSION.SDK_INT >= 29)
            setSelectionDividerHeight(px);
        else
            setField("mSelectionDividerHeight", px);
        invalidate();
    }

    /**
     * Any failure, such as a field missing on a given platform build, is printed and ignored, and
     * the divider stays unchanged.
     */
    private void setField(String name, Object value) {
        try {
            Field field = NumberPicker.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
