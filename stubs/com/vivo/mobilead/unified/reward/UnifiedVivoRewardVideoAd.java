// Stand-in for the vivo ad SDK (an ad service that can't be had here): the reward video.
// A load answers ready; showing opens a solid-colour placeholder "video" that reports its reward once it has played
// VIDEO_MILLIS, and its close when its close button is tapped.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MainHandlerManager;

public class UnifiedVivoRewardVideoAd {
    private static final String TAG = "UnifiedVivoRewardVideoAd";
    public static final long VIDEO_MILLIS = 3000;
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Always reports ready on the next main-thread turn and never calls onAdFailed. The vivo SDK
     * instead requests a video from its service and can report a failure.
     */
    public void loadAd() {
        Log.d(TAG, "loadAd " + params.getPositionId());
        MainHandlerManager.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        final Runnable reward = new Runnable() {
            @Override
            public void run() {
                listener.onRewardVerify();
            }
        };
        View video = new View(activity);
        video.setBackgroundColor(Color.parseColor("#6A1B9A"));
        video.setMinimumHeight(DensityUtils.dp2px(activity, 240));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(video)
                .setCancelable(false)
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainHandlerManager.getInstance().getMainThreadHandler().removeCallbacks(reward);
                        listener.onAdClose();
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onAdShow();
                MainHandlerManager.getInstance().getMainThreadHandler().postDelayed(reward, VIDEO_MILLIS);
            }
        });
        dialog.show();
    }
}
