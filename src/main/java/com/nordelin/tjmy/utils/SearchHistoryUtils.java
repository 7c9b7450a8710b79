/*
 * Keeps the search history list as one JSON string in its own SharedPreferences file. get parses
 * the whole list, save overwrites it, and clear deletes it. Ordering and size limits are left to
 * the caller, which passes in the full list.
 */
package com.nordelin.tjmy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordelin.tjmy.SealsApplication;

import java.util.LinkedList;

/**
 * 搜索历史：整表以 JSON 保存在 SharedPreferences 中，最新的在前
 */
public class SearchHistoryUtils {
    private static final String SP_NAME = "search_history";
    private static final String KEY_HISTORY = "history";
    private static final SearchHistoryUtils sInstance = new SearchHistoryUtils();

    private SearchHistoryUtils() {
    }

    public static SearchHistoryUtils getInstance() {
        return sInstance;
    }

    private SharedPreferences sp() {
        return SealsApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回 null
     */
    public LinkedList<String> get() {
        // Null here means nothing has been saved since the last clear, which is different from an
        // empty list that was saved.
        String json = sp().getString(KEY_HISTORY, null);
        if (json == null)
            return null;
        // A TypeToken keeps the generic element type that erasure would lose, so the result is a
        // LinkedList of Strings.
        return new Gson().fromJson(json, new TypeToken<LinkedList<String>>() {
        }.getType());
    }

    public void save(LinkedList<String> histories) {
        // The whole list is replaced each time, so callers read, change and then save the full
        // list.
        sp().edit().putString(KEY_HISTORY, new Gson().toJson(histories)).apply();
    }

    public void clear() {
        // Only the key is removed, so get returns null and not an empty list.
        sp().edit().remove(KEY_HISTORY).apply();
    }
}
