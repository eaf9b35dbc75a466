// Stand-in for the vivo ad SDK (an ad service that can't be had here): the config of a served ad.
package com.vivo.ad.model;

public class AdConfig {
    private int bannerStyle;

    public int getBannerStyle() {
        return bannerStyle;
    }
}
