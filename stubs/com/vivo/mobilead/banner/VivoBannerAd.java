// Stand-in for the vivo ad SDK (an ad service that can't be had here): the banner ad entry, backed by the project's BannerAdImp.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.ad.banner.AdStateListener;
import com.vivo.ad.banner.BannerAdImp;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final BannerAdImp bannerAdImp;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        bannerAdImp = new BannerAdImp(activity, params, new AdStateListener() {
            @Override
            public void onAdReady() {
                listener.onAdReady();
            }

            @Override
            public void onAdFailed(AdError error) {
                listener.onAdFailed(new VivoAdError(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClosed();
            }
        });
    }

    public View getAdView() {
        return bannerAdImp.getView();
    }

    public void destroy() {
        bannerAdImp.destroy();
    }
}
