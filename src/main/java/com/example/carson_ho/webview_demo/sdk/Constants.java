/*
 * Holds app-wide mutable settings and shared state as static fields: the ad slot identifiers, the
 * start page URL, flags showing whether a reward video or native ad is on screen, consent state,
 * and slots for timers and the ad manager.
 */
package com.example.carson_ho.webview_demo.sdk;

import java.util.Timer;

public class Constants {

    public static String APP_ID = "YOUR_APP_ID";
    public static String splashId = "YOUR_SPLASH_ID";

    /**
     * Points at a page bundled in the app's assets folder, loaded through the file scheme.
     */
    public static String url = "file:///android_asset/web1/index.html";

    /**
     * UnifiedNativeExpressActivity.loadAd returns early while this is true, so no native ad is
     * requested during a reward video.
     */
    public static boolean isReward = false; //是否正在播放激励视频
    /**
     * Set true in onAdReady, and set false on load failure, on close and by closeAD.
     */
    public static boolean isShowNative = false;//原生是否正在展示
    public static String BannerID = ""; //banner广告位ID

    public static String RewardID = "YOUR_REWARD_ID";//激励视频广告位ID

    public static String NativeID = "YOUR_NATIVE_ID"; //原生广告位ID

    public static String ImageID = "";//大图id

    public static String IconID = "YOUR_ICON_ID"; //浮窗Icon的ID

    public static String InterstitiaID = ""; //插屏ID

    public static String MediaID = "YOUR_MEDIA_ID"; //媒体ID
    public static boolean isClickAgree = false;//隐私协议是否同意

    public static Timer t1; //标签计时器
    public static Timer t2;
    public static Timer t3;  //原生到点弹计时器
    public static Timer t4;   //原生重复轮播计时器
    public static Timer t5; //激励视频到点弹计时器
    public static Timer t6;   //激励视频轮播计时器

    public static String biaoqian = "lgpv_kdimuz_1_20220406_52";//标签

    public static boolean iconFlag = true;//是否开启icon

    public static ADManager adManager ;//广告对象

}
