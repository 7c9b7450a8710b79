package com.nordelin.tjmy.ui.activity;

/**
 * @describe 拼多多领券购买、广告链接的 H5 页面，extra：url、title
 */
public class PingduoduoH5Activity extends TaobaoH5Activity {
}
