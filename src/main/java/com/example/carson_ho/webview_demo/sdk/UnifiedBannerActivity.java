/*
 * Places a vivo banner ad in a RelativeLayout container at the bottom of the activity's content.
 * initAdParams must run before loadAd, which builds the banner from those params. Each loadAd
 * first destroys any current banner and empties the container, so the container holds at most one
 * banner view. The container is attached to the activity only once and is reused across loads. A
 * close reported by the ad tears the banner down through closeBanner.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class UnifiedBannerActivity {

    String TAG = "VIVO广告";
    private Activity activity;
    private BannerAdParams adParams;
    private VivoBannerAd vivoBannerAd;
    // 横幅广告的容器，在屏幕底部
    private RelativeLayout container;

    public UnifiedBannerActivity(Activity activity) {
        this.activity = activity;
        container = new RelativeLayout(activity);
    }

    public void initAdParams() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Constants.BannerID);
        adParams = builder.build();
    }

    public void loadAd() {
        closeBanner();
        vivoBannerAd = new VivoBannerAd(activity, adParams, adListener);
        container.addView(vivoBannerAd.getAdView());
        // The container keeps its parent across loads, so it is attached only the first time.
        // Adding a view that already has a parent throws IllegalStateException.
        if (container.getParent() == null) {
            // MATCH_PARENT width, content height and BOTTOM gravity pin the strip to the bottom
            // edge, over the existing content.
            activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * Also works when there is no banner: the null check skips destroy and only the container is
     * emptied. The container itself stays attached.
     */
    public void closeBanner() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
        container.removeAllViews();
    }

    private IAdListener adListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "banner onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "banner onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "banner onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "banner onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "banner onAdClosed");
            // Empties the container but does not request another banner; a new one needs another
            // loadAd.
            closeBanner();
        }
    };
}
