// Stand-in for the vivo ad SDK (an ad service that can't be had here): the ad settings.
package com.vivo.mobilead.manager;

public class FPSetting {
    private static final FPSetting INSTANCE = new FPSetting();

    private FPSetting() {
    }

    public static FPSetting getInstance() {
        return INSTANCE;
    }

    public int getBannerRefreshSeconds() {
        return 30;
    }
}
