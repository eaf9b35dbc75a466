// Stand-in for the vivo ad SDK (an ad service that can't be had here): the listener of the reward video.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();

    void onRewardVerify();

    void onAdClose();
}
