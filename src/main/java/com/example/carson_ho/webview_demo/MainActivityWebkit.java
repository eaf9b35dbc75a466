/*
 * Hosts an HTML5 game from the app assets in a full-screen WebView and bridges it to native ads,
 * screens and login. Page script calls the methods of the object registered as "android". These
 * hop to the UI thread to drive Constants.adManager or to start activities. The Handler fields
 * call back into page functions such as SDK.AdSuccess1() through evaluateJavascript. Static
 * activity and context fields expose the live instance and are cleared on destroy. Login reporting
 * waits until GameStart sets isLoadGame, then sends the device ID to the page once.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.sdk.ADManager;
import com.example.carson_ho.webview_demo.sdk.Constants;
import com.lemuellabs.h5box.H5BoxWebkit;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import game.happy.afloat.FloatBtn;
import game.happy.afloat.Listener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivityWebkit extends Activity {
    // WebView
    WebView mWebview;
    TextView tishi;

    WebSettings mWebSettings;
    /**
     * Static handle to the current instance. onCreate assigns it before the SDK login and
     * ADManager receive it, and onDestroy resets it only if it still points to this instance.
     */
    public static Activity activity = null;

    public static Context context = null;

    Handler handlertishi = new Handler() //显示loading提示信息，如网络不给力
    {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            tishi.setText("网络不给力，请检查网络后重试");
        }
    };

    /**
     * Handlers built during field initialization take the looper of the thread creating the
     * activity, which is the main thread. So handleMessage runs where evaluateJavascript must be
     * called. This one runs SDK.AdSuccess1() in the page for any message and ignores the result.
     */
    public Handler handlerjj = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sharedWebView.evaluateJavascript("SDK.AdSuccess1();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }

    };

    /**
     * Runs SDK.AdFail() in the page on any message, whatever its what value.
     */
    public Handler handlerjj1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sharedWebView.evaluateJavascript("SDK.AdFail();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }

            });
        }
    };

    /**
     * Runs SDK.ReSetFlag() in the page on any message.
     */
    public Handler handlerjj2 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sharedWebView.evaluateJavascript("SDK.ReSetFlag();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }

    };


    private WebView sharedWebView;

    /**
     * Asks the page script to pause through SDK_apk.pauseGame(). The pauseGame() method below
     * instead pauses the WebView itself.
     */
    public Handler pauseGame = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sharedWebView.evaluateJavascript("SDK_apk.pauseGame();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    };

    /**
     * Asks the page script to continue through SDK_apk.resumeGame().
     */
    public Handler resumeGame = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sharedWebView.evaluateJavascript("SDK_apk.resumeGame();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    };


    public Handler handlerinit = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Suspends the WebView's own processing. It shares a name with the pauseGame Handler field,
     * and Java keeps the two apart because one is a field and the other a method.
     */
    public void pauseGame() {
        mWebview.onPause();
    }

    public void resumeGame() {
        mWebview.onResume();

    }

    ViewGroup rootGroup;
    String TAG = "adsdk-open-";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // These must be set before the SDK login and the ADManager construction below, which are
        // handed these static references.
        activity = MainActivityWebkit.this;
        context = MainActivityWebkit.this;
        if (Constants.t1 != null) {
            Constants.t1.cancel();
            Constants.t1 = null;
        }
        VivoUnionSDK.login(activity);

        // ADManager must exist before initAD, which calls initIcon on it, so these two lines
        // cannot be swapped.
        Constants.adManager = new ADManager(activity, context, true);
        initAD();
        mWebview = new WebView(this);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setAppCacheEnabled(true);
        // 设置获取、接收焦点
        mWebview.setFocusableInTouchMode(true);
        mWebview.setFocusable(true);

        String appCacheDir = this.getApplication().getCacheDir().getAbsolutePath();
        final String cacheDirPath = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // App cache files are stored under the application's cache directory.
        mWebview.getSettings().setAppCachePath(appCacheDir);
        mWebview.getSettings().setDatabaseEnabled(true);
        //设置缓存模式
        mWebview.getSettings().setCacheMode(mWebview.getSettings().LOAD_DEFAULT);
        // Only the last setCacheMode call takes effect, so resources come from the cache when
        // present and otherwise from the network.
        mWebview.getSettings().setCacheMode(mWebview.getSettings().LOAD_CACHE_ELSE_NETWORK);
        mWebview.getSettings().setAllowFileAccess(true);

        mWebSettings = mWebview.getSettings();
        // 设置自适应屏幕
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Loads the game entry page from the APK assets. The WebView itself becomes the whole
        // content view, with no layout file.
        mWebview.loadUrl("file:///android_asset/web/index.html");
        setContentView(mWebview);

        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        // Exposes this object to page script as window.android. Bridge calls arrive on a
        // background thread, not the UI thread, so methods that touch views, ads or activities
        // post their work with runOnUiThread.
        mWebview.addJavascriptInterface(new Object() {


            // Parallel arrays indexed by the same pay type: index 1 pairs 10000金币 with 100, and
            // index 8 pairs 周卡 with 1000. As plain fields they are not reachable from page script;
            // only @JavascriptInterface methods are.
            public String[] payname = {"", "10000金币", "60600金币", "306000金币", "701000金币", "1330000金币", "3450000金币", "特惠礼包", "周卡"};
            public int[] paycount = {0, 100, 600, 3000, 6800, 12800, 32800, 100, 1000};


            @JavascriptInterface
            public void exitGame() {
                System.out.println("JS调Java退出");
            }

            //激励视频
            @JavascriptInterface
            public void videoAD(int gold) {
                System.out.println("JS调Java视频广告" + gold);

                // Shows the reward ad on the UI thread; gold is only logged.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Constants.adManager.showReward();
                    }
                });

            }

            //插屏广告
            @JavascriptInterface
            public void showAD(int type) {
                // type is only logged, so every call shows the same interstitial.
                System.out.println("JS调Java插屏广告" + type);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Constants.adManager.showInters();
                    }
                });
            }

            @JavascriptInterface
            public void showNative() {

                System.out.println("JS调Java原生广告");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Constants.adManager.showNative();
                    }
                });
            }

            @JavascriptInterface
            public void showYSSM() {

                System.out.println("JS调Java原生广告");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Opens Yssm_main, the same screen the floating button's onClickYinSi
                        // opens.
                        Intent i= new Intent(MainActivityWebkit.this,Yssm_main.class);
                        startActivity(i);
                    }
                });
            }

            @JavascriptInterface
            public void showEmail() {

                System.out.println("JS调Java原生广告");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Opens E_mail, as the floating button's onClickKeFu also does.
                        Intent i= new Intent(MainActivityWebkit.this,E_mail.class);
                        startActivity(i);
                    }
                });
            }

            @JavascriptInterface
            public void showADP(int type) {
                System.out.println("JS调Java插屏广告" + type);
                activity.runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });
            }

            @JavascriptInterface
            public void showNotice() {

                System.out.println("JS调Java原生广告");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent i= new Intent(MainActivityWebkit.this,Notice_main.class);
                        startActivity(i);

                    }
                });
            }

            // 这里是假激励视频
            @JavascriptInterface
            public void showVideo(int count) {
                // Shows no ad. After 300 ms, handlerjj runs SDK.AdSuccess1() on the main thread,
                // so the page is told the video finished.
                handlerjj.sendEmptyMessageDelayed(1, 300);

            }

            @JavascriptInterface
            public void quitgame() {
                // finish only requests that the activity close. System.exit then ends the whole
                // process at once, so later lifecycle callbacks may not run.
                activity.finish();
                System.exit(0);
            }

            //关闭底部Banner
            @JavascriptInterface
            public void closebanner() {
                Log.d("qygad", "关闭");
                activity.runOnUiThread(new Runnable() {
                    public void run() {


                        // Closes the banner, then makes the SDKDemoUtils.hideBottomUIMenu call
                        // that also follows showBanner and runs in onPause and onResume.
                        Constants.adManager.closeBanner();

                        SDKDemoUtils.hideBottomUIMenu(activity);
                    }
                });
            }

            @JavascriptInterface
            public void showChaPing(int type) {

            }

            @JavascriptInterface
            public void BannerADTop() {


                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        SDKDemoUtils.hideBottomUIMenu(activity);
                    }
                });


            }

            @JavascriptInterface
            public void showBanner(int type) {
                System.out.println("JS调Java的Banner广告" + type);

                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        Constants.adManager.showBanner();

                        SDKDemoUtils.hideBottomUIMenu(activity);
                    }
                });

            }


            @JavascriptInterface
            public void showIconAD(int ad_count) {

                System.out.println("JS调Java的Icon广告" + ad_count);
                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        Constants.adManager.showIcon();

                    }
                });


            }


            @JavascriptInterface
            public boolean showGGBtn(int type) {
                System.out.println("JS调Java按钮判断了");
                // Returns true for every type, so the page always gets a positive answer.
                return true;

            }

            @JavascriptInterface
            public void tongji(String paraString) {
                System.out.println("JS调Java的统计=====>" + paraString);
            }

            @JavascriptInterface
            public void GameStart() {
                Log.d("qygad", "进入游戏");
                Log.i("qygad", "vg:" + rootGroup);


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }


                });
                // isLoadGame must be set before loginCallBack, whose first check returns early
                // while it is false. A repeat call sends nothing, because isCallback is already
                // set.
                isLoadGame = true;
                //直接callback
                loginCallBack();
            }

            @JavascriptInterface
            public void onBegin(String levelID) {
                Log.d("qygad", "onBegin" + levelID);


            }

            @JavascriptInterface
            public void onCompleted(String levelID) {
                Log.d("qygad", "onCompleted" + levelID);


            }

            @JavascriptInterface
            public void onFailed(String levelID, String cause) {
                Log.d("qygad", "onFailed" + levelID + "cause" + cause);


            }

            @JavascriptInterface
            public void pay(int type) {
                System.out.println("JS调Java支付" + type);

                Log.d("qygad", "支付id" + type);
                final int _id = type;
                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        // Reports success to the page straight away with the same id, with no
                        // payment step in between: pay(3) runs SDK.PaySuccess(3);.
                        mWebview.evaluateJavascript("SDK.PaySuccess(" + _id + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });

                        SDKDemoUtils.hideBottomUIMenu(activity);

                    }
                });
            }

            @JavascriptInterface
            public void CloseBannerAD(int adid) {

            }


        }, "android");


        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override

            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");

            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only logs progress; for example, 45 prints 加载进度45%.
                if (newProgress < 100) {
                    String progress = newProgress + "%";
                    System.out.println("加载进度" + progress);
                } else if (newProgress == 100) {
                    String progress = newProgress + "%";
                    System.out.println("加载进度" + progress);
                    Log.i("qygad", "" + rootGroup);

                }
            }

        });

        // Logs page start and finish to standard output.
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("结束加载了");
            }

        });

        // H5BoxWebkit receives the activity and the WebView after the clients and the bridge have
        // been set on it.
        new H5BoxWebkit(activity, mWebview);
        audio = new AudioMngHelper(this);

        // sharedWebView is assigned only here, so the Handler fields can reach the page only after
        // onCreate gets this far.
        sharedWebView = mWebview;
        // Runs last, after activity has been set, because FloatBtn.init is handed the static
        // activity.
        showBtn();

    }

    AudioMngHelper audio;


    public void initAD() {
        Constants.adManager.initIcon();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("-------------onKeyDown--------keyCode" + keyCode);
        // Back opens the union SDK exit dialog. Cancel keeps the game running, and confirm
        // finishes the activity and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "用户点击返回按钮");

            VivoUnionSDK.exit(activity, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                }

                @Override
                public void onExitConfirm() {
                    MainActivityWebkit.this.finish();
                    System.exit(0);
                }
            });

        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // The new level comes from subVoice100 or addVoice100 on AudioMngHelper and is then
            // applied with setVoice100.
            audio.setVoice100(audio.subVoice100());
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audio.setVoice100(audio.addVoice100());
        }

        // Returns false for every key, reporting the event as not consumed.
        return false;

    }


    @Override
    protected void onPause() {
        // Pauses the WebView before the activity's own onPause; onResume resumes it before super
        // in the mirror order.
        mWebview.onPause();
        super.onPause();
        SDKDemoUtils.hideBottomUIMenu(activity);

    }

    @Override
    protected void onResume() {
        mWebview.onResume();
        // resumeTimers restarts JavaScript timers for all WebViews in the process, not only this
        // one.
        mWebview.resumeTimers();

        super.onResume();
        SDKDemoUtils.hideBottomUIMenu(activity);

    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Blanks the page first so its content stops running. The view is then removed from
            // its parent, since WebView.destroy expects a detached view.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        // Clears the static references only if they still name this instance, so a newer
        // instance's references are kept.
        if (activity == this) {
            activity = null;
            context = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true only when a connectivity service exists, an active network is present, and it
     * reports both isConnected and the CONNECTED state. Any missing step yields false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        // 创建管理网络连接的系统级服务
        ConnectivityManager mConnectivityManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            // 获取活动的网络连接信息
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                if (mNetworkInfo.isConnected()) {
                    // 判断网络的状态是否就绪
                    if (mNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final boolean ping() {

        String result = null;
        Process p = null;
        try {
            String ip = "www.baidu.com";// ping 的地址
            // -c 3 sends three probes, and -w 100 caps the whole run at 100 seconds.
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);// ping3次
            // 读取ping的内容
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            // Output is read to the end before waitFor, so the child process cannot block on a
            // full pipe.
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            System.out.println("------ping-----result content : " + stringBuffer.toString());
            // ping的状态
            int status = p.waitFor();
            // Exit status 0 returns true, and the finally block still runs, destroying the process
            // and logging success. Any other status or a caught exception falls through to false.
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            if (p != null) {
                p.destroy();
            }
            System.out.println("------result-----result =  " + result);
        }
        return false;
    }

    public static String getIMEI(Context context) {

        // Returns the ANDROID_ID setting value, read through Settings.System; no IMEI is read.
        return Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String loginUID = "";

    /**
     * Set once the login has been posted to the page, so loginCallBack reports at most once per
     * instance.
     */
    public boolean isCallback = false;

    public void loginCallBack() {
        loginUID = MainActivityWebkit.getIMEI(MainActivityWebkit.this);
        Log.d("qygad", "loadgame" + isLoadGame + "   loginuid = " + loginUID + "   isCallback ==" + isCallback);
        if (isLoadGame == false) {
            return;

        }
        // A null or empty ID stops here while isCallback stays false, so a later call can still
        // report.
        if (loginUID == null || loginUID.isEmpty()) {
            return;
        }
        if (isCallback == true) {
            return;
        }
        isCallback = true;
        Log.d("qygad", "callback js login == " + loginUID);
        Log.d("qygad", "SDK.LoginFinish(" + loginUID + ");");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Runs on the UI thread because callers may be on the bridge thread. The ID is
                // wrapped in double quotes to form a JS string literal: an ID of a1b2 produces
                // SDK.LoginFinish("a1b2");.
                mWebview.evaluateJavascript("SDK.LoginFinish(" + "\"" + loginUID + "\"" + ");", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
    }

    public void showBtn() {

        FloatBtn btn = new FloatBtn();
        // The listener opens the same screens as showYSSM and showEmail, shows a reward ad for
        // onClickDaoJu, and ignores the other two clicks.
        btn.init(activity, false, true, true, true, new Listener() {
            @Override
            public void onClickMoreGame() {

            }

            @Override
            public void onClickYinSi() {
                Intent i= new Intent(MainActivityWebkit.this,Yssm_main.class);
                startActivity(i);
            }

            @Override
            public void onClickKeFu() {
                Intent i= new Intent(MainActivityWebkit.this,E_mail.class);
                startActivity(i);
            }

            @Override
            public void onClickDaoJu() {
                Constants.adManager.showReward();
            }

            @Override
            public void onClickBtnUser() {
            }
        });
        btn.show();
    }


    /**
     * Set by GameStart from page script; loginCallBack does nothing while it is false.
     */
    public boolean isLoadGame = false;


}
