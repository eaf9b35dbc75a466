/*
 * Sets up app-wide state at process start: static application and context references, verbose ad
 * logging, and the MyObscure, MyObscure1 and MyObscure2 singletons, each given 0. It then handles
 * the X5 web core. On API 23 and above it sets x5Load directly. On older versions it starts
 * QbSdk.initX5Environment, whose callback sets x5Load only when the core loads.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.vivo.mobilead.util.VOpenLog;

public class MainApplication extends Application {
    public static Application application;

    public static boolean x5Load = false;
    QbSdk.PreInitCallback initCallback;

    public static Context context;
    public static Activity activity;
    @Override
    public void onCreate() {
        super.onCreate();
        application =this;
        context = this;
        // 开启日志
        VOpenLog.setEnableLog(true);

        MyObscure.getInstance().init(0);
        MyObscure1.getInstance().init(0);
        MyObscure2.getInstance().init(0);

        initCallback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean x5CoreLoaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + x5CoreLoaded);
                if (x5CoreLoaded) {
                    loadX5(x5CoreLoaded);
                }
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        // On M and above no X5 initialization runs at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            x5Load = true;

        } else {
            loadX5(false);
        }
    }
    /**
     * false starts the X5 initialization, while true, passed from the callback, records that the
     * core loaded.
     */
    public void loadX5(boolean _x5Load) {
        if (_x5Load) {
            x5Load = true;
            Log.d("ryw1", "+++++++++++ load true");
        } else {
            Log.d("ryw1", "+++++++++++ load false");
            QbSdk.initX5Environment(getApplicationContext(), initCallback);
        }
    }
    public void initSDK(){}
    public void startYM(){}
}
