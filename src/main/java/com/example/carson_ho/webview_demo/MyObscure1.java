/*
 * Lazily created synchronized singleton whose init only logs the given type under the MyObscure1
 * tag and keeps no state.
 */
package com.example.carson_ho.webview_demo;

import android.util.Log;

public class MyObscure1 {

    private static MyObscure1 instance;

    public static synchronized MyObscure1 getInstance() {
        if (instance == null) {
            instance = new MyObscure1();
        }
        return instance;
    }

    public void init(int type) {
        Log.d("MyObscure1", "init " + type);
    }
}
