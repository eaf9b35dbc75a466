// Stand-in for the vivo ad SDK (an ad service that can't be had here): the native express ad.
// A load answers ready with a blank placeholder view of the requested width.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.MainHandlerManager;

public class UnifiedVivoNativeExpressAd {
    private static final String TAG = "UnifiedVivoNativeExpressAd";
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + params.getPositionId());
        MainHandlerManager.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady(new VivoNativeExpressView(activity, params.getNativeExpressWidth(), listener));
            }
        });
    }
}
