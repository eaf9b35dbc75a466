// Stand-in for the vivo ad SDK (an ad service that can't be had here): the banner ads' state listener.
package com.vivo.ad.banner;

import com.vivo.ad.model.AdError;

public interface AdStateListener {
  void onAdReady();

  void onAdFailed(AdError error);

  void onAdShow();

  void onAdClick();

  void onAdClose();
}
