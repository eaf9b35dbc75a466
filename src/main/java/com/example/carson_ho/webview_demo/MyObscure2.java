/*
 * Lazily created synchronized singleton whose init only logs the given type under the MyObscure2
 * tag and keeps no state.
 */
package com.example.carson_ho.webview_demo;

import android.util.Log;

public class MyObscure2 {

    private static MyObscure2 instance;

    public static synchronized MyObscure2 getInstance() {
        if (instance == null) {
            instance = new MyObscure2();
        }
        return instance;
    }

    public void init(int type) {
        Log.d("MyObscure2", "init " + type);
    }
}
