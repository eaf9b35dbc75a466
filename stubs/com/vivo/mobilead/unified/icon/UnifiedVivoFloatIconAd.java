// Stand-in for the vivo ad SDK (an ad service that can't be had here): the floating icon ad.
// A load answers ready; showing puts a blank placeholder icon at the left edge of the activity.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MainHandlerManager;

public class UnifiedVivoFloatIconAd {
    private static final String TAG = "UnifiedVivoFloatIconAd";
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private View iconView;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Always reports ready on the next main-thread turn and never calls onAdFailed. The vivo SDK
     * instead requests an icon ad from its service and can fail.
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
        int size = DensityUtils.dp2px(activity, 60);
        iconView = new View(activity);
        iconView.setBackgroundColor(Color.WHITE);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        activity.addContentView(iconView, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    public void destroy() {
        if (iconView != null && iconView.getParent() != null) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
    }
}
