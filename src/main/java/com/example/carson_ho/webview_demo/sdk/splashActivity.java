/*
 * Launch screen that initializes the vivo union and ad SDKs, loads a splash ad into a full-screen
 * FrameLayout and then moves on to the game. Failure, skip and time-out each call startGame, so
 * the game opens whether or not an ad was shown. onAdReady only adds the ad view, and onAdShow
 * only logs.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.example.carson_ho.webview_demo.MainActivity;
import com.example.carson_ho.webview_demo.MainActivityWebkit;
import com.example.carson_ho.webview_demo.MainApplication;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 开屏广告：同意隐私政策后初始化 SDK，开屏结束后进入游戏
 */
public class splashActivity extends Activity {

    private static final String TAG = "splashActivity";
    private FrameLayout container;
    private UnifiedVivoSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);

        // Both SDKs are set up here, earlier in onCreate than the splash ad request made by loadAd
        // below.
        VivoUnionSDK.initSdk(this, Constants.APP_ID, false);
        VivoAdManager.getInstance().init(getApplication(), Constants.MediaID);

        AdParams.Builder builder = new AdParams.Builder(Constants.splashId);
        splashAd = new UnifiedVivoSplashAd(this, splashAdListener, builder.build());
        splashAd.loadAd();
    }

    UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View adView) {
            Log.d(TAG, "onAdReady");
            // The ad view goes into the container that onCreate set as the whole content view.
            container.addView(adView);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            // A failed load goes straight to the game, so launch does not wait on an ad.
            startGame();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            startGame();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            startGame();
        }
    };

    // x5内核可用时进入 MainActivity，否则进入系统内核的 MainActivityWebkit
    private void startGame() {
        Intent i = new Intent();
        // MainApplication.x5Load chooses the screen: MainActivity when it is true,
        // MainActivityWebkit otherwise.
        i.setClass(this, MainApplication.x5Load ? MainActivity.class : MainActivityWebkit.class);
        startActivity(i);
        // finish drops the splash from the back stack, so pressing Back in the game does not
        // return here.
        finish();
    }
}
