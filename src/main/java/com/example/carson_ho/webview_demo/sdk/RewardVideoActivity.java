/*
 * Loads and shows vivo reward video ads for a game activity and turns the ad's callbacks into
 * empty messages on that activity's handlers. initAD creates and loads an ad, and onAdReady marks
 * it loaded so that rewardAdShow can show it. If it is not loaded, rewardAdShow reloads and
 * signals handlerjj1 instead. Showing sets Constants.isReward and pauses the game, the reward
 * callback signals handlerjj, and closing signals handlerjj2, resumes the game, calls setTimer_t6
 * and loads the next ad. The activity must be a MainActivityWebkit when isBanben is true and a
 * MainActivity otherwise, or the casts throw.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.util.Log;

import com.example.carson_ho.webview_demo.MainActivity;
import com.example.carson_ho.webview_demo.MainActivityWebkit;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoActivity {

    String TAG = "VIVO广告";
    private Activity activity;
    // true: 游戏页面是 MainActivityWebkit，false: MainActivity
    private boolean isBanben;
    private UnifiedVivoRewardVideoAd rewardVideoAd;
    /**
     * Set true only by onAdReady. It is cleared on each load, each show and each failure, so one
     * loaded ad is shown at most once.
     */
    private boolean isLoaded = false;

    public RewardVideoActivity(Activity activity, boolean isBanben) {
        this.activity = activity;
        this.isBanben = isBanben;
    }

    public void initAD() {
        // Each call builds a new ad object that replaces the previous one. Until that ad reports
        // ready, rewardAdShow takes the reload branch.
        isLoaded = false;
        AdParams.Builder builder = new AdParams.Builder(Constants.RewardID);
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), rewardVideoAdListener);
        rewardVideoAd.loadAd();
    }

    public void rewardAdShow() {
        if (isLoaded) {
            // Cleared before showing, so a second request during playback reloads instead of
            // showing the same ad again.
            isLoaded = false;
            rewardVideoAd.showAd(activity);
        } else {
            Log.d(TAG, "激励视频还没有加载好，重新加载");
            // Clears the reward flag before starting a fresh load and signalling handlerjj1.
            Constants.isReward = false;
            initAD();
            (isBanben ? ((MainActivityWebkit) activity).handlerjj1 : ((MainActivity) activity).handlerjj1).sendEmptyMessage(1);
        }
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            isLoaded = true;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            isLoaded = false;
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            // isReward stays true from this point until onAdClose clears it.
            Constants.isReward = true;
            (isBanben ? ((MainActivityWebkit) activity).pauseGame : ((MainActivity) activity).pauseGame).sendEmptyMessage(1);
        }

        @Override
        public void onRewardVerify() {
            // Only this callback sends to handlerjj, so closing the ad before the reward is
            // verified never signals it.
            Log.d(TAG, "onRewardVerify");
            (isBanben ? ((MainActivityWebkit) activity).handlerjj : ((MainActivity) activity).handlerjj).sendEmptyMessage(1);
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            Constants.isReward = false;
            (isBanben ? ((MainActivityWebkit) activity).handlerjj2 : ((MainActivity) activity).handlerjj2).sendEmptyMessage(1);
            (isBanben ? ((MainActivityWebkit) activity).resumeGame : ((MainActivity) activity).resumeGame).sendEmptyMessage(1);
            Constants.adManager.setTimer_t6();
            // Reloading on close means a new ad is being fetched for the next rewardAdShow.
            initAD();
        }
    };
}
