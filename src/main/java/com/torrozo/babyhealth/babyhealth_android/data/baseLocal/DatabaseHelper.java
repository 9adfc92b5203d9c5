/*
 * Single SQLiteOpenHelper for babyhealth.db at version 1. onCreate and onUpgrade do nothing, so
 * opening it yields an empty database.
 */
package com.torrozo.babyhealth.babyhealth_android.data.baseLocal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库帮助类，全局单例；目前没有数据表
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "babyhealth.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the old and new numbers on the next
     * open.
     */
    private static final int DB_VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // Uses the application context so the long-lived helper holds no activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 没有需要建立的表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 没有表，升级无需迁移
    }
}
