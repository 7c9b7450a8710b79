/*
 * Any schema upgrade drops every greenDAO table, skipping ones that do not exist, and then
 * recreates them. All stored rows are lost, whatever the old and new version numbers are.
 */
package com.nordelin.tjmy.greendao;

import android.content.Context;

import com.nordelin.tjmy.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库打开帮助类：升级时重建表（表中只有可重新下载的本地文件缓存记录）
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
