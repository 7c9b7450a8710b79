/*
 * Binds twelve views from a message-center layout to fields of a MessageCenterFragment and later
 * clears them. The constructor looks up each view in the given root by id, checks its type and
 * stores it on the fragment. unbind nulls the same fields and drops the fragment reference, so it
 * may run only once, after construction.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCenterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are set; null after unbind, which marks the binding as cleared.
     */
    private MessageCenterFragment target;

    @UiThread
    public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is missing from source or
        // the view has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRight'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_messagecenter, "field 'lv'", ListView.class);
        target.ivCir = Utils.findRequiredViewAsType(source, R.id.iv_message_cir, "field 'ivCir'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_message_all, "field 'tvAll'", TextView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_message_del, "field 'tvDel'", TextView.class);
        target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_message_del, "field 'llDel'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_todaypro_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterFragment target = this.target;
        // A second unbind call ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field bound in the constructor lets those views be released while the
        // fragment object lives on.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.lv = null;
        target.ivCir = null;
        target.tvAll = null;
        target.tvDel = null;
        target.llDel = null;
        target.refreshLayout = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.llEmpty = null;
    }
}
