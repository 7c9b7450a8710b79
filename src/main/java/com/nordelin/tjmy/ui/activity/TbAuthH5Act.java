/*
 * Intercepts each URL the parent page reports: one containing "code=" posts UnionAuthDoneEvent,
 * sets RESULT_OK, finishes and returns true, and any other URL goes to TaobaoH5Activity.onUrl.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;

import com.nordelin.tjmy.event.UnionAuthDoneEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 淘宝渠道授权页面：授权回调地址（带 code 参数）出现即授权完成，返回 RESULT_OK
 */
public class TbAuthH5Act extends TaobaoH5Activity {

    @Override
    protected boolean onUrl(String url) {
        if (url.contains("code=")) {
            EventBus.getDefault().post(new UnionAuthDoneEvent());
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onUrl(url);
    }
}
