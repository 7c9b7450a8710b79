/*
 * Process-wide singleton that keeps the new backend's token and user profile in memory and in a
 * private preferences file, with the profile stored as Gson JSON. Readers call load first, which
 * reads the file once per application instance. Writers set memory, mark it loaded and write
 * through with apply. Every public method is synchronized, so reads and writes don't interleave.
 */
package com.nordelin.tjmy.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.bean.ProfileBean;

/**
 * 新后台的登录状态：令牌与当前用户资料，保存在 "NordelinLogin" 文件中，内存里留一份。
 */
public class NordelinLoginManager {
    private static final String SP_NAME = "NordelinLogin";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PROFILE = "profile";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile NordelinLoginManager sInstance;

    private final Gson gson = new Gson();
    private String token;
    private ProfileBean personalInfo;
    /**
     * 已读入内存的那份存储所属的应用（应用重建后重新读取）
     */
    private Context loadedFor;

    private NordelinLoginManager() {
    }

    public static NordelinLoginManager getInstance() {
        if (sInstance == null) {
            synchronized (NordelinLoginManager.class) {
                if (sInstance == null)
                    sInstance = new NordelinLoginManager();
            }
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        Context context = SealsApplication.getInstance();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private synchronized void load() {
        Context context = SealsApplication.getInstance();
        // With no application yet there is nothing to read: the fields stay as they are and the
        // next call retries.
        if (context == null || context == loadedFor)
            return;
        SharedPreferences sp = sp();
        token = sp.getString(KEY_TOKEN, null);
        String profile = sp.getString(KEY_PROFILE, null);
        personalInfo = profile == null ? null : gson.fromJson(profile, ProfileBean.class);
        loadedFor = context;
    }

    /**
     * 登录成功：保存用户资料和令牌
     */
    public synchronized void saveNordelinLoginStatus(ProfileBean profile, String token) {
        this.token = token;
        this.personalInfo = profile;
        // Marking memory as loaded stops a later load from replacing these values with what the
        // file held.
        loadedFor = SealsApplication.getInstance();
        SharedPreferences sp = sp();
        if (sp != null)
            sp.edit().putString(KEY_TOKEN, token)
                    .putString(KEY_PROFILE, profile == null ? null : gson.toJson(profile))
                    .apply();
    }

    /**
     * 更新用户资料，令牌不变
     */
    public synchronized void savePersonalInfo(ProfileBean profile) {
        // Loads first, so the token kept is the stored one even when nothing had been read yet.
        load();
        saveNordelinLoginStatus(profile, token);
    }

    /**
     * 未登录时为空资料（无菜单、无认证身份），调用方可直接读取
     */
    public synchronized ProfileBean getPersonalInfo() {
        load();
        // Returns a new empty bean on each call when logged out, so changes made to it are not
        // kept.
        return personalInfo == null ? new ProfileBean() : personalInfo;
    }

    public synchronized String getToken() {
        load();
        return token;
    }

    /**
     * 退出登录：清除令牌和资料
     */
    public synchronized void logout() {
        token = null;
        personalInfo = null;
        loadedFor = SealsApplication.getInstance();
        SharedPreferences sp = sp();
        if (sp != null)
            sp.edit().clear().apply();
    }
}
