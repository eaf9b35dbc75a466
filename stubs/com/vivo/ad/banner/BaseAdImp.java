// Stand-in for the vivo ad SDK (an ad service that can't be had here): the banner ads' base class.
package com.vivo.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.vivo.ad.model.ADItemData;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdMaterial;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.marterial.MaterialHelper;
import com.vivo.mobilead.net.RequestTaskUtil;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.MainHandlerManager;
import com.vivo.mobilead.util.ResponseBean;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * In this stub no request leaves the device. fetchAd posts one made-up image ad with a fresh
 * request id to the main thread. The material and logo loaders cache solid-colour bitmaps and
 * report success at once. The report methods only log or pass the event to the listener, whereas
 * the vivo SDK fetches ads and materials over the network and sends its reports to its server.
 */
public abstract class BaseAdImp {

  private static final String TAG = "BaseAdImp";

  protected Context mContext;
  protected boolean mWindowFocus = true;
  protected int mReqType;
  protected String mSourceAppend;
  protected String mPosID;
  protected String mRequestID;
  protected AdStateListener adStateListener;
  // 没有任何地方设置，始终为 null
  protected ExtendCallback extendCallback;
  // 上一次上报曝光的广告
  private ADItemData exposedItem;

  public interface ExtendCallback {
    void onAdLoad(ResponseBean bean);
  }

  public BaseAdImp(Activity activity, BannerAdParams params, AdStateListener listener) {
    this.mContext = activity;
    this.mPosID = params.getPositionId();
    this.adStateListener = listener;
  }

  protected abstract int getAdType();

  protected abstract void fetchADFailure(AdError error);

  protected abstract void fetchADSuccess(List<ADItemData> items);

  public abstract View getView();

  public abstract void renderAd();

  public abstract void destroy();

  /**
   * 拉取广告：没有网络，在主线程上返回一条图片广告
   */
  protected void fetchAd(int reqType) {
    this.mReqType = reqType;
    this.mRequestID = UUID.randomUUID().toString();
    final String requestId = this.mRequestID;
    VADLog.d(TAG, "fetchAd reqType: " + reqType + " requestId: " + requestId);
    MainHandlerManager.getInstance().getMainThreadHandler().post(new Runnable() {
      @Override
      public void run() {
        List<String> imageUrls = Collections.singletonList("vivo://material/" + requestId);
        AdMaterial material = new AdMaterial(imageUrls, "vivo 广告", "这是一条横幅广告");
        String adId = UUID.randomUUID().toString();
        ADItemData item = new ADItemData(material, adId, "token-" + adId, requestId, "广告");
        List<ADItemData> items = new ArrayList<ADItemData>();
        items.add(item);
        fetchADSuccess(items);
      }
    });
  }

  protected void resetFetchState() {
    VADLog.d(TAG, "resetFetchState");
  }

  /**
   * "下载"素材：为每个图片地址放一张靛蓝色的纯色图，与横幅的白色底色分得开
   */
  protected void fetchADMaterial(ADItemData item, RequestTaskUtil.ADMaterialsLoadListener listener) {
    AdMaterial material = item.getAdMaterial();
    if (material != null && material.getImageUrls() != null) {
      int width = Math.max(1, Math.min(DeviceInfo.getDeviceWidth(), DeviceInfo.getDeviceHeight()));
      int height = Math.max(1, 17 * width / 108);
      for (String url : material.getImageUrls()) {
        MaterialHelper.from().putBitmap(url, blankBitmap(width, height));
      }
    }
    listener.onSuccess(item);
  }

  /**
   * "下载"广告标识：放一张空白图
   */
  protected void fetchADMarkLogo(ADItemData item, RequestTaskUtil.ADMarkLogoLoadListener listener) {
    MaterialHelper.from().putBitmap(item.getAdLogo(), blankBitmap(32, 32));
    listener.onSuccess();
  }

  private static Bitmap blankBitmap(int width, int height) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.parseColor("#3F51B5"));
    return bitmap;
  }

  protected void notifyAdLoaded() {
    if (adStateListener != null) {
      adStateListener.onAdReady();
    }
    renderAd();
  }

  protected void reportAdError(AdError error) {
    if (adStateListener != null) {
      adStateListener.onAdFailed(error);
    }
  }

  protected void reportAdExposure(ADItemData item, int left, int top, int right, int bottom) {
    // 每条广告只上报一次曝光
    if (item == null || item == exposedItem) {
      return;
    }
    exposedItem = item;
    VADLog.d(TAG, "reportAdExposure " + left + "," + top + "," + right + "," + bottom);
    if (adStateListener != null) {
      adStateListener.onAdShow();
    }
  }

  protected void reportAdClick(ADItemData item, int x, int y, int width, int height, boolean isButton) {
    if (adStateListener != null) {
      adStateListener.onAdClick();
    }
  }

  protected void reportAdClose(ADItemData item) {
    if (adStateListener != null) {
      adStateListener.onAdClose();
    }
  }

  protected AdError carryADInfoToADError(ADItemData item, AdError error) {
    if (item == null || error == null) {
      return error;
    }
    return new AdError(error.getErrorCode(), error.getErrorMsg(), item.getRequestID(),
        item.getToken(), item.getShowPriority());
  }

  protected AdError translateMDLoadAdError(ADItemData item, AdError error) {
    return carryADInfoToADError(item, error);
  }

  protected int getRequestMaterialType() {
    return 1;
  }

  /**
   * 文字超过 maxLength 个字符时截断并加省略号
   */
  protected String getFitString(String text, int maxLength) {
    if (text == null) {
      return "";
    }
    if (text.length() <= maxLength) {
      return text;
    }
    return text.substring(0, maxLength) + "...";
  }

  public void setRefreshSeconds(int seconds) {
  }

  protected void reportAdRequestFailed(AdError error, int reqType) {
    VADLog.d(TAG, "reportAdRequestFailed reqType: " + reqType + " " + error);
  }

  protected void reportAdRequestSuccess(ADItemData item, int reqType) {
    VADLog.d(TAG, "reportAdRequestSuccess reqType: " + reqType
        + " adId: " + (item == null ? null : item.getAdId()));
  }

  protected void reportAdThirdPartyEvent(ADItemData item, int eventType) {
    VADLog.d(TAG, "reportAdThirdPartyEvent eventType: " + eventType
        + " adId: " + (item == null ? null : item.getAdId()));
  }

  protected void reportAdShow(ADItemData item, int type) {
    VADLog.d(TAG, "reportAdShow type: " + type + " adId: " + (item == null ? null : item.getAdId()));
  }

  protected void reportBannerError(ADItemData item, int errorType) {
    VADLog.d(TAG, "reportBannerError errorType: " + errorType
        + " adId: " + (item == null ? null : item.getAdId()));
  }
}
