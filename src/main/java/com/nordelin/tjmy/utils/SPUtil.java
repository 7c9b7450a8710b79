/*
 * Stores Serializable objects in one SharedPreferences file. Each object is Java-serialized,
 * Base64-encoded and saved as a string under a key made from an optional group name and a key.
 * getObject reverses these steps and returns null when nothing usable is stored.
 */
package com.nordelin.tjmy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.nordelin.tjmy.SealsApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以 SharedPreferences 文件保存可序列化对象（Base64 编码），如 "Login" 文件中的登录信息。
 */
public class SPUtil {
    private final Context context;
    private final String fileName;

    /**
     * context 为 null 时（应用尚未创建完）在读写时取应用
     */
    public SPUtil(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    private SharedPreferences sp() {
        // A context of null is replaced by the application at each access, not when the object is
        // built.
        Context c = context != null ? context : SealsApplication.getInstance();
        return c.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 保存对象；name 为分组名（可为 null），key 为键名，object 为 null 时删除该项
     */
    public void saveObject(String name, String key, Object object) {
        // Group name "user" with key "info" gives "user_info"; a null group name gives just
        // "info".
        String spKey = spKey(name, key);
        // Saving null deletes the entry, so getObject then returns null.
        if (object == null) {
            sp().edit().remove(spKey).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // A non-Serializable object throws here; the exception is caught and any earlier value
            // stays stored.
            oos.writeObject(object);
            oos.close();
            // Base64.DEFAULT inserts line breaks, and decoding with DEFAULT accepts them.
            sp().edit().putString(spKey, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 saveObject 保存的对象；没有或无法读出时返回 null
     */
    public Object getObject(String name, String key) {
        String value = sp().getString(spKey(name, key), null);
        if (value == null || value.isEmpty())
            return null;
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            // Bytes that no longer match the class, or a class that is gone, throw, and the result
            // becomes null.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清空整个文件
     */
    public void clear() {
        // Removes every key in the file, across all group names.
        sp().edit().clear().apply();
    }

    private static String spKey(String name, String key) {
        return name == null ? key : name + "_" + key;
    }
}
