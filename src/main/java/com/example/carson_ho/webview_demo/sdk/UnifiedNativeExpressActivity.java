/*
 * Loads a vivo native express ad for the Constants.NativeID slot and shows it in a FrameLayout
 * laid over the activity's content. loadAd builds the request and hands it to the SDK with
 * expressListener. The ad view only appears when the SDK later calls onAdReady, which puts it in
 * the container and sets Constants.isShowNative. The close callback and closeAD empty the
 * container and clear that flag. Loading is skipped while Constants.isReward is true. Screen size
 * comes from display metrics at construction and sets the ad view's height.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class UnifiedNativeExpressActivity {

    private static final String TAG = UnifiedNativeExpressActivity.class.getSimpleName();
    private Activity activity;
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    private VivoNativeExpressView nativeExpressView;

    private int videoPolicy;
    private boolean autoWidth;
    private boolean autoHeight;
    private FrameLayout container;

    /**
     * Passed to the SDK as the express ad width in loadAd.
     */
    private int mWidth = 320;//设置广告的宽，单位dp
    private int mHeight = 300;//设置广告的高，单位dp
    /**
     * These defaults are replaced in the constructor by the display's pixel size.
     */
    private int ScreenWidth =1280;//屏幕宽度
    private int ScreenHeight =720;//屏幕高度

    private float ScreenDensity = 1;//手机密度

    /**
     * Toggled by mediaListener when the ad's video pauses or plays.
     */
    private boolean isPlaying = false;


    private boolean containerError = false;

    public UnifiedNativeExpressActivity(Activity activity) {
        this.activity = activity;

        // Created once per instance and reused across loads, so it is attached to the activity at
        // most once.
        container = new FrameLayout(activity);
        //获取屏幕密度
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        ScreenDensity = dm.density;
        Log.e(TAG, "ScreenDensity:" + ScreenDensity);

        // widthPixels and heightPixels are raw pixels, not dp, and getScreenHeight hands them
        // straight to layout params as pixel heights.
        setScreenSize(dm.widthPixels, dm.heightPixels);
    }

    public void setScreenSize(int width, int height) {
        Log.e(TAG, "ScreenWidth:" + width + " ScreenHeight:" + height);
        this.ScreenWidth = width;
        this.ScreenHeight = height;
    }

    public int getScreenWidth(){
        return ScreenWidth;
    }

    public int getScreenHeight(){
        return ScreenHeight;
    }

    public void loadAd() {


        if (Constants.isReward){
            return;
        }

        String uuid = Constants.NativeID;
        int initVideoPolicy = 1;


        // Tears down the previous ad view before requesting a new one, so the old ad does not stay
        // in the container beside the next.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            container.removeAllViews();
        }

        int exWidth = mWidth ;

        AdParams.Builder builder = new AdParams.Builder(uuid);
        builder.setVideoPolicy(initVideoPolicy);
        builder.setNativeExpressWidth(exWidth);
        // The result arrives asynchronously through expressListener; nothing is shown until
        // onAdReady runs.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressListener);
        nativeExpressAd.loadAd();

    }


    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.e(TAG, "广告加载成功");

            // A null view is ignored, which leaves isShowNative and the container as they were.
            if (null != adView) {


                // Layout for the container itself, with full screen height; the margin and gravity
                // are set below before it is attached.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getScreenHeight());

                nativeExpressView = adView;
                nativeExpressView.setMediaListener(mediaListener);
                container.removeAllViews();
                // The ad view is 100 px shorter than the screen, so on a 720 px tall screen it is
                // 620 px high; with the 50 px top margin it ends at 670 px.
                container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,getScreenHeight()-100));


                layoutParams.topMargin = 50;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
                // 容器已在界面上时不再重复添加
                if (container.getParent() == null) {
                    activity.addContentView(container, layoutParams);
                }

                Constants.isShowNative = true;

            }

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "广告加载失败:" + vivoAdError.toString());
            // Only the flag is cleared; whatever the container already holds stays.
            Constants.isShowNative = false;

        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.e(TAG, "广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.e(TAG, "广告曝光");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.e(TAG, "广告被关闭");
            // The container stays attached to the activity, ready for the next load.
            container.removeAllViews();
            Constants.isShowNative = false;

        }
    };

    /**
     * 视频播放监听
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
            isPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.i(TAG, "onVideoError:" + error.getCode() + "  " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached................");
        }
    };


    /**
     * Destroys the current ad view, then empties the container and clears the shared flag, so a
     * later loadAd starts from an empty container.
     */
    public void closeAD() {

        if (nativeExpressView !=null){
            nativeExpressView.destroy();
        }
        container.removeAllViews();
        Constants.isShowNative = false;

    }

}
