/*
 * Single-instance file cache. Each key's value is written as UTF-8 text to its own file under the
 * app cache directory, and JSONArray values go through that string form in both directions. Reads
 * and writes are synchronized on the one instance, so they don't interleave within the process.
 */
package com.torrozo.babyhealth.babyhealth_android.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件缓存：每个 key 一个文件，放在应用缓存目录的 ACache 下
 */
public class ACache {
    private static ACache mInstance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Creates the directory and its parents, and leaves an existing one as is.
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        if (mInstance == null) {
            // Uses the application context so the singleton keeps no activity alive.
            mInstance = new ACache(new File(ctx.getApplicationContext().getCacheDir(), "ACache"));
        }
        return mInstance;
    }

    private File newFile(String key) {
        // The file name is the key's String.hashCode; for example, key "a" gives file "97". Keys
        // with equal hash codes share one file.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    //保存字符串
    private synchronized void put(String key, String value) {
        // FileOutputStream truncates the file, so a put replaces the old value whole. On an
        // IOException the error is only logged.
        try (OutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //保存 JSONArray
    public void put(String key, JSONArray value) {
        put(key, value.toString());
    }

    //读取字符串，没有时返回 null
    private synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Reads in 4 KB chunks until read returns -1. The whole buffer is decoded at once
            // afterwards, so multi-byte characters split across chunks stay intact.
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //读取 JSONArray，没有或无法解析时返回 null
    public JSONArray getAsJSONArray(String key) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
