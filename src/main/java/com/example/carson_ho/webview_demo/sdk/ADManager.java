/*
 * Sets up one helper per ad format for the given activity, initializes them, then drives timed ads
 * from remote label flags. initLabel reads the flags once, one second after the first
 * construction; the static Constants.t1 guard keeps later instances from doing it again. When "cp"
 * is on it loads four timing values and calls setTimer. setTimer uses static timers t3 and t5 for
 * the first delay, and t4 and t6 for the repeating shows. Each repeat posts to the UI thread and
 * shows a native ad or the reward prompt only when neither Constants.isReward nor
 * Constants.isShowNative is set.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.example.carson_ho.webview_demo.MainApplication;

import java.util.Timer;
import java.util.TimerTask;

public class ADManager {

        private Activity mActivity;
        private Context mContext;
        /**
         * Each helper is built once per manager from the same activity; the init and show methods
         * below just forward to them.
         */
        RewardVideoActivity rewardVideoActivity;
        UnifiedBannerActivity unifiedBannerActivity;
        UnifiedFloatIconActivity unifiedFloatIconActivity;
        UnifiedNativeExpressActivity unifiedNativeExpressActivity;
        InterstitiaActivity interstitiaActivity;
        /**
         * Only stored; the flag is also passed into RewardVideoActivity's constructor.
         */
        private boolean banben;


        public ADManager(final Activity activity, Context context,boolean isBanben) {

            this.mActivity = activity;
            this.mContext = context;
            this.banben = isBanben;


            // The helpers must exist before the init calls below, since every init method
            // dereferences these fields.
            rewardVideoActivity = new RewardVideoActivity(activity,isBanben);
            unifiedBannerActivity = new UnifiedBannerActivity(activity);
            unifiedFloatIconActivity = new UnifiedFloatIconActivity(activity);
            unifiedNativeExpressActivity = new UnifiedNativeExpressActivity(activity);
            interstitiaActivity = new InterstitiaActivity(activity);

            // initLabel runs first, but its work starts on a timer one second later, so the ad
            // inits that follow finish before any label-driven show.
            initLabel();
            initReward();
            initIcon();
            initInters();
            initBanner();

        }

        /**
         *
         * 初始化激励视频
         */
        public void initReward() {
            rewardVideoActivity.initAD();
        }

        /**
         *
         * 展示激励视频
         */
        public void showReward() {
            rewardVideoActivity.rewardAdShow();
        }

        public void initInters(){
            interstitiaActivity.initAD();
        }
        public void showInters(){
            // Each call builds and loads a new interstitial; it is displayed later from the
            // listener's onAdReady, not here.
            interstitiaActivity.loadVieoAd();
        }

        /**
         *
         * 初始化banner
         */
        public void initBanner() {
            unifiedBannerActivity.initAdParams();
        }

        /**
         *
         * 展示banner
         */
        public void showBanner() {
            unifiedBannerActivity.loadAd();
        }

        /**
         *
         * 关闭banner
         */
        public void closeBanner() {
            unifiedBannerActivity.closeBanner();
        }



        /**
         *
         * 展示原生广告
         */
        public void showNative() {
            unifiedNativeExpressActivity.loadAd();
        }

        /**
         *
         * 初始化icon
         */
        public void initIcon() {
            unifiedFloatIconActivity.initAdParams();
        }

        /**
         *
         * 展示icon
         */
        public void showIcon() {
            unifiedFloatIconActivity.loadAd();
        }

        public void closeNative(){
            unifiedNativeExpressActivity.closeAD();
        }

        /**
         *
         * 初始化标签
         */
        public void initLabel() {

            Log.e("计时器","初始化标签");
            // Label data must be initialized before the labelValue lookups made in the timer task.
            LabelUtil.getInstance().init(MainApplication.application, Constants.biaoqian);
            // t1 is static, so only the first ADManager in the process schedules the label read;
            // later instances skip it entirely.
            if (Constants.t1 == null){
                Constants.t1 = new Timer();
                // One-shot task on the Timer's background thread, which is why UI work inside it
                // is posted through runOnUiThread.
                Constants.t1.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        //是否开启插屏
                        boolean isPingTaiOpen = LabelUtil.getInstance().labelValue(mContext, "cp");
                        // The result of this lookup is discarded.
                        LabelUtil.getInstance().labelValue(mContext, "csh");

                        if (isPingTaiOpen){

                            try {
                                // Values are seconds, multiplied by 1000 in setTimer; for example
                                // tlsj 30 and sj 10 give a first native ad 30 s after setTimer,
                                // then one every 10 s.
                                tlsj = LabelUtil.getInstance().labelValue(mContext, "cptlsj", 30);
                                sj = LabelUtil.getInstance().labelValue(mContext, "cpsj", 10);
                                sptlsj = LabelUtil.getInstance().labelValue(mContext, "sptlsj", 30);
                                spsj = LabelUtil.getInstance().labelValue(mContext, "spsj", 10);
                                Log.e("套路时间", "套路：       " + tlsj + "        间隔时间：   " + sj + "          视频套路    " + sptlsj + "          视频间隔：       " + spsj);
                                //去设置定时器
                                setTimer();
                            }catch (Exception e){
                                // Catching here keeps a thrown exception from ending the Timer
                                // thread, for example the IllegalArgumentException that
                                // Timer.schedule raises for a negative delay.
                                Log.e("套路时间", "读取标签时间或设置定时器失败", e);
                            }

                        }

                        // The icon flag is checked whether or not "cp" is on.
                        if (LabelUtil.getInstance().labelValue(mContext, "icon")){

                            //展示icon
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    showIcon();

                                }
                            });

                        }

                    }
                },1000);
            }

        }

        /**
         * Written by the t1 task and read later by the t3, t5 and t6 tasks; all are in seconds.
         */
        int tlsj; //原生首次展示的时间
        int sj;//原生轮播间隔
        int sptlsj;//视频首次展示时间
        int spsj;//视频轮播间隔
        int cshTime;

        /**
         * 设置套路时间到点弹的定时器
         */
        public void setTimer(){

            Log.e("广告", "设置到点弹的计时器");
            // Cancelling the old timers first means that calling setTimer again replaces the
            // schedules instead of stacking them.
            if (Constants.t3 != null) {
                Constants.t3.cancel();
            }
            if (Constants.t5 != null) {
                Constants.t5.cancel();
            }

            Constants.t3 = new Timer();
            Constants.t5 = new Timer();

            // One-shot stage after tlsj seconds that starts the repeating native-ad timer t4.
            Constants.t3.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        Log.e("广告", "设置插屏的到点弹");
                        // A cancelled Timer cannot take new tasks, so t4 is cancelled and
                        // recreated rather than reused.
                        if (Constants.t4 != null) {
                            Constants.t4.cancel();
                        }
                        Constants.t4 = new Timer();
                        Constants.t4.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!Constants.isReward && !Constants.isShowNative) {
                                            showNative();
                                        } else {
                                            Log.e("广告", "插屏到时间了但是现在有原生或者激励视频正在展示，原生状态：" + Constants.isShowNative + "   激励视频状态：" + Constants.isReward);
                                        }
                                    }
                                });
                            }
                        }, 0, sj * 1000);
                    } catch (Exception e) {
                        Log.e("广告", "设置插屏的到点弹失败", e);
                    }
                }
            }, tlsj * 1000);



            // "sp" is read when setTimer runs; if it is off, t5 is still created but gets no task.
            boolean isSPOpen = LabelUtil.getInstance().labelValue(mContext, "sp");
            if (isSPOpen){

                Constants.t5.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            Log.e("广告", "设置激励视频的到点弹");
                            // Replaces t6 with a fresh Timer so the schedule call below does not
                            // hit a cancelled timer.
                            cancelTimer_t6();
                            Constants.t6.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (!Constants.isReward && !Constants.isShowNative) {
                                                // Set before the dialog opens so later ticks take
                                                // the busy branch while the prompt is up.
                                                Constants.isReward = true;
                                                Log.e("广告", "到时间了");

                                                // The callback is static, so each assignment
                                                // replaces the previous one; the dialog calls
                                                // whichever was set last.
                                                Reward_activity.authCallback = new Reward_activity.authCallback() {
                                                    @Override
                                                    public void callback() {
                                                        closeNative();
                                                        showReward();
                                                    }
                                                };
                                                Reward_activity rewardDialog = new Reward_activity(mActivity);
                                                rewardDialog.show();
                                                // Returning skips the busy log below.
                                                return;
                                            }
                                            Log.e("广告", "到时间了但是现在有原生或者激励视频正在展示，原生状态：" + Constants.isShowNative + "   激励视频状态：" + Constants.isReward);
                                        }
                                    });
                                }
                            }, 0, spsj * 1000);
                        }catch (Exception e){
                            Log.e("广告", "设置激励视频的到点弹失败", e);
                        }


                    }
                }, sptlsj * 1000);

            }

        }


        /*****
         *
         *
         * 重新设置定时器，用于激励视频
         */

        public void cancelTimer_t6(){

            // Timer.cancel drops every pending task and the Timer cannot be reused, hence the new
            // instance.
            if (Constants.t6!=null){
                Constants.t6.cancel();
            }
            Constants.t6 = new Timer();

        }


        public void setTimer_t6(){

            boolean isSPOpen = LabelUtil.getInstance().labelValue(mContext, "sp");
            // Same reward prompt as the t5 path but without the first stage: with spsj 10 the
            // checks run at 10 s, 20 s, and so on.
            if (isSPOpen){
                cancelTimer_t6();
                Constants.t6.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.e("广告", "到时间了");
                                if (!Constants.isReward && !Constants.isShowNative) {

                                    Constants.isReward = true;
                                    Log.e("广告", "到时间了");
                                    Reward_activity.authCallback = new Reward_activity.authCallback() {
                                        @Override
                                        public void callback() {
                                            closeNative();
                                            showReward();
                                        }
                                    };
                                    Reward_activity rewardDialog = new Reward_activity(mActivity);
                                    rewardDialog.show();


                                }else {
                                    Log.e("广告", "到时间了但是现在有原生或者激励视频正在展示，原生状态："+Constants.isShowNative+"   激励视频状态："+Constants.isReward);
                                }

                            }
                        });
                    }
                },spsj*1000,spsj*1000);

            }

        }


}
