// Stand-in for the vivo ad SDK (an ad service that can't be had here): the parameters of a banner ad.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    private final String positionId;
    private int refreshIntervalSeconds;

    private BannerAdParams(Builder builder) {
        this.positionId = builder.positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
