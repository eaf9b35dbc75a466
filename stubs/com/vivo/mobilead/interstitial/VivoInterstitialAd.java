// Stand-in for the vivo ad SDK (an ad service that can't be had here): the interstitial ad.
// A load answers ready with a blank placeholder ad; showing it opens a dialog whose close button closes it.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MainHandlerManager;

public class VivoInterstitialAd {
    private static final String TAG = "VivoInterstitialAd";
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean ready = false;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Always reports ready on the next main-thread turn, requests nothing and never calls
     * onAdFailed. The vivo SDK instead fetches an ad from its service and can report a failure.
     */
    public void load() {
        Log.d(TAG, "load " + params.getPositionId());
        MainHandlerManager.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        if (!ready || activity.isFinishing()) {
            return;
        }
        ready = false;
        View blank = new View(activity);
        blank.setBackgroundColor(Color.WHITE);
        blank.setMinimumHeight(DensityUtils.dp2px(activity, 240));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(blank)
                .setCancelable(false)
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdClosed();
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onAdShow();
            }
        });
        dialog.show();
    }
}
