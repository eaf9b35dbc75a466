/*
 * Shows a vivo floating icon ad on an activity as soon as it loads. initAdParams builds the params
 * from Constants.IconID and must run before loadAd. loadAd does nothing while Constants.iconFlag
 * is false; otherwise it replaces any previous icon ad with a new one, which onAdReady then shows.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class UnifiedFloatIconActivity {

    String TAG = "VIVO广告";
    private Activity activity;
    private AdParams adParams;
    private UnifiedVivoFloatIconAd floatIconAd;

    public UnifiedFloatIconActivity(Activity activity) {
        this.activity = activity;
    }

    public void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(Constants.IconID);
        adParams = builder.build();
    }

    public void loadAd() {
        if (!Constants.iconFlag) {
            return;
        }
        // Destroying the old ad before the field is overwritten keeps the earlier icon from
        // staying on screen with no reference left to remove it.
        if (floatIconAd != null) {
            floatIconAd.destroy();
        }
        floatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, iconListener);
        floatIconAd.loadAd();
    }

    private UnifiedVivoFloatIconAdListener iconListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "icon onAdReady");
            // Reads the field when the callback fires, so it shows the most recently created ad.
            floatIconAd.showAd(activity);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "icon onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "icon onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "icon onAdClick");
        }
    };
}
