/*
 * Singleton that answers boolean and integer switches read from the assets file label.properties.
 * Each key is prefixed by the label given to init. init must run first: it stores the label and
 * reloads the properties, and both labelValue lookups only read that state.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 标签开关与时间，取自 assets/label.properties，键为 "标签.名称"
 */
public class LabelUtil {

    private static LabelUtil instance;
    private Properties values = new Properties();
    private String label;

    public static synchronized LabelUtil getInstance() {
        if (instance == null) {
            instance = new LabelUtil();
        }
        return instance;
    }

    public void init(Application application, String label) {
        this.label = label;
        // Clearing first means that a later init leaves no stale keys. If the file can't be
        // opened, the table stays empty, so booleans read false and integers return their default.
        values.clear();
        try (InputStream in = application.getAssets().open("label.properties")) {
            values.load(in);
        } catch (IOException e) {
            Log.e("LabelUtil", "读取标签配置失败", e);
        }
    }

    public boolean labelValue(Context context, String key) {
        // A missing key parses as false, as does any text other than "true" (case ignored). With
        // label "a" and key "b", the looked-up key is "a.b".
        return Boolean.parseBoolean(values.getProperty(label + "." + key));
    }

    public int labelValue(Context context, String key, int defaultValue) {
        String value = values.getProperty(label + "." + key);
        // A value that is present but not numeric throws NumberFormatException instead of
        // returning the default.
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }
}
