// Stand-in for the vivo ad SDK (an ad service that can't be had here): the splash ad.
// A load answers ready with a solid-colour placeholder view; once on screen it reports shown, and its time over
// SHOW_MILLIS later, unless its skip control was tapped first.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.MainHandlerManager;

public class UnifiedVivoSplashAd {
    private static final String TAG = "UnifiedVivoSplashAd";
    public static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /**
     * This stub always answers onAdReady, posted to the main thread so it arrives after loadAd
     * returns, and never calls onAdFailed, unlike the vivo SDK, which reports onAdFailed with a
     * VivoAdError when no ad can be had; params is read only for the log line.
     */
    public void loadAd() {
        Log.d(TAG, "loadAd " + params.getPositionId());
        MainHandlerManager.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady(createAdView());
            }
        });
    }

    private View createAdView() {
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        };
        FrameLayout adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.parseColor("#1565C0"));
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setPadding(32, 16, 32, 16);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainHandlerManager.getInstance().getMainThreadHandler().removeCallbacks(timeOver);
                listener.onAdSkip();
            }
        });
        adView.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
                MainHandlerManager.getInstance().getMainThreadHandler().postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                MainHandlerManager.getInstance().getMainThreadHandler().removeCallbacks(timeOver);
            }
        });
        return adView;
    }
}
