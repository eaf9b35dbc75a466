/*
 * Lazily created synchronized singleton whose init only logs the given type under the MyObscure
 * tag and keeps no state.
 */
package com.example.carson_ho.webview_demo;

import android.util.Log;

public class MyObscure {

    private static MyObscure instance;

    public static synchronized MyObscure getInstance() {
        if (instance == null) {
            instance = new MyObscure();
        }
        return instance;
    }

    public void init(int type) {
        Log.d("MyObscure", "init " + type);
    }
}
