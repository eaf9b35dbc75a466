// Stand-in for the vivo ad SDK (an ad service that can't be had here): the data of one served ad.
package com.vivo.ad.model;

import java.util.List;

/**
 * Apart from the five constructor values, every getter here returns a fixed value, so each ad is a
 * plain image ad with no app, deeplink, logo or feedback data, all of which the SDK fills in from
 * the ad server.
 */
public class ADItemData {
    private final AdMaterial adMaterial;
    private final String adId;
    private final String token;
    private final String requestID;
    private final String adText;
    private final AdConfig adConfig = new AdConfig();

    public ADItemData(AdMaterial adMaterial) {
        this(adMaterial, null, null, null, null);
    }

    public ADItemData(AdMaterial adMaterial, String adId, String token, String requestID, String adText) {
        this.adMaterial = adMaterial;
        this.adId = adId;
        this.token = token;
        this.requestID = requestID;
        this.adText = adText;
    }

    // 图片广告
    public int getMaterialType() {
        return 2;
    }

    public int getAdStyle() {
        return 1;
    }

    public NormalAppInfo getNormalAppInfo() {
        return null;
    }

    public boolean isAppointmentAd() {
        return false;
    }

    public Deeplink getNormalDeeplink() {
        return null;
    }

    public Deeplink getRpkDeeplink() {
        return null;
    }

    public boolean isRpkAd() {
        return false;
    }

    public boolean isAppAd() {
        return false;
    }

    public AdMaterial getAdMaterial() {
        return adMaterial;
    }

    public String getToken() {
        return token;
    }

    public int[] getShowPriority() {
        return null;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public String getAdId() {
        return adId;
    }

    public String getRequestID() {
        return requestID;
    }

    // 没有广告标识 logo
    public String getAdLogo() {
        return null;
    }

    // 没有反馈选项
    public List<String> getFeedbacks() {
        return null;
    }

    public String getAdText() {
        return adText;
    }

    public String getTag() {
        return null;
    }
}
