/*
 * Wraps the ad SDK's interstitial. initAD must run first; it builds the interstitial params, plus
 * video and image AdParams carrying a back-URL. loadVieoAd creates a fresh interstitial with those
 * params and adListener and starts loading. The ad is shown only when the listener's onAdReady
 * fires. The constructor also creates and initializes its own float-icon helper.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class InterstitiaActivity {

    String TAG = "VIVO广告";
    private VivoInterstitialAd vivoInterstitialAd;
    private InterstitialAdParams adParams;
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    private Activity activity;

    public InterstitiaActivity(Activity activity){
        this.activity = activity;

        // This icon helper is separate from the one ADManager holds.
        iconAd = new UnifiedFloatIconActivity(activity);
        iconAd.initAdParams();

    }

    UnifiedFloatIconActivity iconAd;


    public void initAD(){

        AdParams.Builder videoBuilder = new AdParams.Builder(Constants.InterstitiaID);
        // loadVieoAd uses these params; calling it before initAD passes null.
        adParams = new InterstitialAdParams.Builder(Constants.InterstitiaID).build();
        videoBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // Built with the interstitial ID and a back-URL; loadVieoAd only uses adParams.
        videoAdParams = videoBuilder.build();


        AdParams.Builder imageBuilder = new AdParams.Builder(Constants.ImageID);
        imageBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = imageBuilder.build();


    }


    public void loadVieoAd(){
        // Replaces any earlier instance, so the show methods always act on the latest load.
        vivoInterstitialAd = new VivoInterstitialAd(activity, adParams, adListener);
        vivoInterstitialAd.load();
    }

    public void loadImgAd(){

    }

    private void showImgAd() {
        // Null until loadVieoAd has run at least once.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    /**
     * Drives display: load leads to onAdReady, which calls showVideoAd. Failures are only logged,
     * with no retry.
     */
    private IAdListener adListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            showVideoAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed");
        }
    };


    /**
     * Logs each video playback event.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

}
