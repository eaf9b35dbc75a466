package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.example.carson_ho.webview_demo.sdk.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Timer;

/** Test helper: opens a game screen as the splash does, and reaches its page's JS bridge. */
public class GameScreen {

    /**
     * reset stores this ID, so tests expect it in SDK.LoginFinish.
     */
    public static final String ANDROID_ID = "a1b2c3d4e5f6";

    /**
     * Resets the app's static state and cancels the timers that an earlier test started.
     * Sets the ANDROID_ID that getIMEI reads through Settings.System, which a device answers from Settings.Secure.
     */
    public static void reset() {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, ANDROID_ID);
        // These timers are static and outlive the activity, so one left running by an earlier test
        // would fire into this one.
        for (Timer t : new Timer[]{Constants.t1, Constants.t3, Constants.t4, Constants.t5, Constants.t6}) {
            if (t != null) {
                t.cancel();
            }
        }
        // The flags go back to their start values: all false except iconFlag, which starts true.
        Constants.t1 = Constants.t3 = Constants.t4 = Constants.t5 = Constants.t6 = null;
        Constants.isReward = Constants.isShowNative = Constants.isClickAgree = false;
        Constants.iconFlag = true;
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start and resume, and idle() then runs what onCreate posted to the
        // main looper.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static WebView webView(Activity screen) {
        if (screen instanceof MainActivity) {
            // The X5 screen wraps its view, which here is an android.webkit.WebView, so the shadow
            // can read it.
            return (WebView) ((MainActivity) screen).mWebview.getView();
        }
        return ((MainActivityWebkit) screen).mWebview;
    }

    /** Calls a method of the object that the page sees as "android", as the page's JavaScript does. */
    public static Object call(Activity screen, String method, Object... args) throws Exception {
        Object bridge = shadowOf(webView(screen)).getJavascriptInterface("android");
        // The first public method with that name is called, so overloads are not told apart by
        // their arguments.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                Object result = m.invoke(bridge, args);
                // Runs what the method posted to the main thread, so lastJs sees its answer.
                idle();
                return result;
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** The last JavaScript that Java ran in the page. */
    public static String lastJs(Activity screen) {
        return shadowOf(webView(screen)).getLastEvaluatedJavascript();
    }
}
