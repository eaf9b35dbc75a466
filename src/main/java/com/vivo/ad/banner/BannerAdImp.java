/*
 * Builds and runs one banner ad view. The constructor creates a fixed tree of child views under a
 * root layout that stays hidden until an ad is rendered. Attaching the root to a window starts a
 * fetch and a main-thread polling loop. That loop re-fetches every refresh interval while the
 * banner is visible and focused, and otherwise checks again after five seconds. Fetch results
 * arrive through fetchADSuccess or fetchADFailure, which load the material, move the current
 * adData into previousAdData and notify listeners. renderAd then fills the views and reschedules
 * the loop, and the shared closed flag stops the loop and suppresses new data and error callbacks.
 */
package com.vivo.ad.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.feedback.dialog.FeedbackDialogBuilder;
import com.vivo.ad.feedback.dialog.FeedbackListener;
import com.vivo.ad.model.ADItemData;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.Deeplink;
import com.vivo.ad.model.NormalAppInfo;
import com.vivo.ad.view.AdActionButton;
import com.vivo.ad.view.AdCardView;
import com.vivo.ad.view.AdImageView;
import com.vivo.ad.view.AdRootLayout;
import com.vivo.ad.view.OnAdWidgetClickListener;
import com.vivo.ad.view.RoundImageView;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.listener.ViewClickListener;
import com.vivo.mobilead.manager.FPSetting;
import com.vivo.mobilead.marterial.MaterialHelper;
import com.vivo.mobilead.model.Constants;
import com.vivo.mobilead.net.RequestTaskUtil;
import com.vivo.mobilead.parser.ParserField;
import com.vivo.mobilead.util.AdEventReporter;
import com.vivo.mobilead.util.AssetsTool;
import com.vivo.mobilead.util.CommonHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.MainHandlerManager;
import com.vivo.mobilead.util.ReportUtil;
import com.vivo.mobilead.util.ResponseBean;
import com.vivo.mobilead.util.Utils;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.List;

public class BannerAdImp extends BaseAdImp
    implements OnAdWidgetClickListener {

  private static final String TAG = "BannerAdImp";
  /**
   * These ids are generated once when the class loads and are shared by every instance. The title
   * and description layout rules point at them with RIGHT_OF and LEFT_OF, so iconView and
   * actionButton must keep these ids for those rules to resolve.
   */
  private static final int MATERIAL_VIEW_ID = Utils.getGenerateViewId();
  private static final int ACTION_BUTTON_ID = Utils.getGenerateViewId();
  // 广告是否关闭
  protected boolean closed = false;
  // 横幅广告宽度
  private int bannerWidth = 0;
  // 横幅广告高度
  private int bannerHeight;
  // 关闭按钮是否可见
  private boolean closeVisible = true;
  // 横幅广告样式
  private int bannerStyle;
  // ADItemData 广告数据
  protected ADItemData adData;
  // 上一次展示的广告数据
  protected ADItemData previousAdData;
  // 广告根布局
  protected AdRootLayout rootLayout;
  // 横幅广告关闭按钮
  protected ImageView closeButton;
  // 横幅广告关闭按钮的容器
  protected LinearLayout closeContainer;
  // 图标
  private RoundImageView iconView;
  // 标题
  private TextView titleView;
  // 描述
  private TextView descView;
  // 操作按钮
  private AdActionButton actionButton;
  // 广告标识（logo、文字、标签）
  private AdCardView bannerCard;
  // 横幅广告图片View
  private AdImageView bannerImage;
  // 广告标识的布局参数
  private RelativeLayout.LayoutParams bannerCardParams;
  // 横幅广告关闭按钮容器的布局参数
  private RelativeLayout.LayoutParams closeContainerParams;
  // 刷新间隔时间
  private int refreshSeconds = FPSetting.getInstance().getBannerRefreshSeconds();
  // 拉取状态标记
  private boolean fetchPending = false;
  // 轮询刷新任务
  protected Runnable loopRunnable = new SafeRunnable() {
    // The tick posts its successor before it fetches, so a fetch never blocks the next tick. The
    // only exit without reposting is the closed check, and returning there leaves nothing posted,
    // which ends the loop. Example: if refreshSeconds is 30 and the banner is shown and focused,
    // fetchAd(3) runs now and the next tick runs 30 s later. If the banner is hidden, no fetch
    // happens and the check repeats in 5 s.
    @Override
    public void safelyRun() {
      VADLog.d("SafeRunnable", "banner loop mIsClosed : " + closed + " mWindowFocus: "
          + mWindowFocus);
      // 广告已关闭，停止计时
      if (closed) {
        VADLog.d("SafeRunnable", "ad is closed, stop looper!");
        return;
      }
      // 重置拉取状态
      resetFetchState();
      // 横幅广告不可见或窗口无焦点时，5秒后再检查
      if (!CommonHelper.isViewVisible(mContext, rootLayout) || !mWindowFocus) {
        loopDelaySeconds = 5;
        // This path skips fetchAd, so a hidden or unfocused banner keeps polling cheaply without
        // requesting ads.
        scheduleRefresh();
        return;
      }
      // 按刷新间隔时间拉取新广告
      loopDelaySeconds = refreshSeconds;
      scheduleRefresh();
      // The 3 passed here is the same value getAdType returns.
      fetchAd(3);
    }
  };
  // 下一次轮询的延迟时间（秒）
  private int loopDelaySeconds = FPSetting.getInstance().getBannerRefreshSeconds();
  // 根布局可见时上报曝光
  private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
    // Registered from attach until detach, this runs before every draw pass. reportExposure is
    // therefore called once per frame while the root is shown, not once per ad. Returning true
    // lets the draw continue.
    @Override
    public boolean onPreDraw() {
      VADLog.i(TAG, "onPreDraw");
      if (rootLayout != null && rootLayout.isShown()) {
        VADLog.i(TAG, "banner root layout view is visible!!");
        reportExposure();
      }
      return true;
    }
  };

  /**
   * initViews must run first because it creates rootLayout and closeContainer, which
   * setupListeners attaches listeners to. The requested interval can only raise refreshSeconds
   * above the configured default.
   */
  public BannerAdImp(Activity activity, BannerAdParams params, AdStateListener listener) {
    super(activity, params, listener);
    initViews();
    setupListeners();
    updateRefreshSeconds(params.getRefreshIntervalSeconds());
  }

  /**
   * Removing before posting keeps at most one loopRunnable pending on the main handler, so calls
   * from renderAd, the loop itself and attach never stack up. A delay of 30 seconds posts with
   * 30000 ms.
   */
  private void scheduleRefresh() {
    MainHandlerManager.getInstance().getMainThreadHandler().removeCallbacks(loopRunnable);
    MainHandlerManager.getInstance()
        .getMainThreadHandler()
        .postDelayed(loopRunnable, this.loopDelaySeconds * 1000);

  }

  private void initViews() {
    // Using the shorter screen side keeps the width the same in both orientations. The height is
    // 17/108 of that width: a width of 1080 px gives (int)(17 * 1080 / 108) = 170 px.
    int width = Math.min(DeviceInfo.getDeviceWidth(), DeviceInfo.getDeviceHeight());
    bannerWidth = width;
    // 横幅广告高度
    bannerHeight = (int) (17f * width / 108f);
    rootLayout = new AdRootLayout(mContext);
    rootLayout.setOnADWidgetClickListener(this);
    // 横幅广告关闭按钮
    closeButton = new ImageView(mContext);
    int radius = DensityUtils.dp2px(mContext, 7.67f);
    // 圆角
    iconView = new RoundImageView(mContext, radius);
    titleView = new TextView(mContext);
    descView = new TextView(mContext);
    actionButton = new AdActionButton(mContext);
    actionButton.setOnADWidgetClickListener(this);
    bannerImage = new AdImageView(mContext);
    bannerImage.setOnADWidgetClickListener(this);
    // aligning to center
    RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
    rootLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    rootLayout.setLayoutParams(rootLayoutParams);
    // 底色
    rootLayout.setBackgroundColor(Color.WHITE);
    bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    bannerImage.setLayoutParams(imageLayoutParams);
    // The close image is 20dp square inside a 40x30dp container. Clicks are handled on the
    // container in setupListeners, which gives the small button a larger touch area.
    closeButton.setImageBitmap(AssetsTool.getBitmap(mContext,
        "vivo_module_biz_ui_banner_close_bg_normal.png"));
    int expectSize = DensityUtils.dp2px(mContext, 20f);
    RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(expectSize,
        expectSize);
    closeButton.setLayoutParams(closeParams);
    closeContainer = new LinearLayout(mContext);
    int w = DensityUtils.dp2px(mContext, 40f);
    int h = DensityUtils.dp2px(mContext, 30f);
    closeContainerParams = new RelativeLayout.LayoutParams(w, h);
    closeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    closeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    closeContainer.setLayoutParams(closeContainerParams);
    closeContainer.setGravity(Gravity.TOP);
    closeContainer.addView(closeButton);
    iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    int iconSize = DensityUtils.dp2px(mContext, 42.67f);
    RelativeLayout.LayoutParams iconViewLayoutParams = new RelativeLayout.LayoutParams(iconSize,
        iconSize);
    iconViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    int leftMargin = DensityUtils.dp2px(mContext, 20f);
    // 外边距
    iconViewLayoutParams.leftMargin = leftMargin;
    iconView.setLayoutParams(iconViewLayoutParams);
    // 视图ID
    iconView.setId(MATERIAL_VIEW_ID);
    // This background only applies until updateActionButtonBackground replaces it for a card ad. A
    // StateListDrawable uses the first entry whose states match. The pressed entry must therefore
    // come before the empty state array, which matches every state and acts as the default.
    StateListDrawable bannerDrawable = new StateListDrawable();
    // 设置不同状态下的图片
    Drawable bannerDrawablePressed = AssetsTool.getDrawable(mContext,
        "vivo_module_biz_ui_banner_click_bg_pressed.png");
    bannerDrawable.addState(new int[]{android.R.attr.state_pressed}, bannerDrawablePressed);
    Drawable bannerDrawableNormal = AssetsTool.getDrawable(mContext,
        "vivo_module_biz_ui_banner_click_bg_normal.png");
    bannerDrawable.addState(new int[0], bannerDrawableNormal);
    actionButton.setBackgroundDrawable(bannerDrawable);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils
        .dp2px(mContext,
            83.33f),
        DensityUtils.dp2px(mContext,
            26.67f));
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    // The button sits vertically centred at the end edge, 23.33dp in. The title and description
    // end at its left through LEFT_OF ACTION_BUTTON_ID.
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
    layoutParams.rightMargin = DensityUtils.dp2px(mContext, 23.33f);
    actionButton.setLayoutParams(layoutParams);
    actionButton.setId(ACTION_BUTTON_ID);
    bannerCard = new AdCardView(mContext);
    // Sets a translucent black background with all eight corner radii at zero, which gives square
    // corners. The eight values are x/y pairs for four corners.
    bannerCard.setBackgroundStyle(Color.parseColor("#26000000"), new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
    bannerCard.setTextStyle(10, Color.WHITE);
    bannerCardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    bannerCardParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    bannerCardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    bannerCard.setLayoutParams(bannerCardParams);
    titleView.setIncludeFontPadding(false);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.67f);
    titleView.setTextColor(Color.parseColor("#333333"));
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    RelativeLayout.LayoutParams titleViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The title and description share the same horizontal span between the icon and the action
    // button. Their different top margins of 11.67dp and 34.33dp stack them as two single lines.
    titleViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, MATERIAL_VIEW_ID);
    titleViewLayoutParams.addRule(RelativeLayout.LEFT_OF, ACTION_BUTTON_ID);
    titleViewLayoutParams.leftMargin = DensityUtils.dp2px(mContext, 6.67f);
    titleViewLayoutParams.topMargin = DensityUtils.dp2px(mContext, 11.67f);
    titleView.setLayoutParams(titleViewLayoutParams);
    titleView.setMaxLines(1);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    descView.setIncludeFontPadding(false);
    descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.67f);
    descView.setTextColor(Color.parseColor("#666666"));
    RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    descParams.addRule(RelativeLayout.RIGHT_OF, MATERIAL_VIEW_ID);
    descParams.addRule(RelativeLayout.LEFT_OF, ACTION_BUTTON_ID);
    descParams.leftMargin = DensityUtils.dp2px(mContext, 6.67f);
    descParams.topMargin = DensityUtils.dp2px(mContext, 34.33f);
    descView.setLayoutParams(descParams);
    descView.setMaxLines(1);
    descView.setEllipsize(TextUtils.TruncateAt.END);
    // The order of addView sets drawing order. bannerImage goes first so every other child draws
    // over it, and bannerCard goes last so it draws on top.
    rootLayout.addView(bannerImage);
    rootLayout.addView(closeContainer);
    rootLayout.addView(iconView);
    rootLayout.addView(actionButton);
    rootLayout.addView(titleView);
    rootLayout.addView(descView);
    rootLayout.addView(bannerCard);
    // The root stays GONE until renderAd calls showAdViews or showImageOnlyLayout.
    hideRootLayout();
  }

  private void hideRootLayout() {
    rootLayout.setVisibility(View.GONE);
  }

  /**
   * 展示卡片式广告
   */
  private void showAdViews() {
    // Per the code's own comments, material type 20 is the image-text layout, with icon, title and
    // description. Any other type shows only the full-size bannerImage. Separately, ad style 6
    // hides the action button, and closeVisible controls the close button.
    rootLayout.setVisibility(View.VISIBLE);
    int type = adData.getMaterialType();
    // 图文样式
    if (type == 20) {
      iconView.setVisibility(View.VISIBLE);
      titleView.setVisibility(View.VISIBLE);
      descView.setVisibility(View.VISIBLE);

      bannerImage.setVisibility(View.GONE);
    } else { // 纯图片样式
      iconView.setVisibility(View.GONE);
      titleView.setVisibility(View.GONE);
      descView.setVisibility(View.GONE);

      bannerImage.setVisibility(View.VISIBLE);
    }
    if (6 == adData.getAdStyle()) {
      // 视觉隐藏
      actionButton.setVisibility(View.GONE);
    } else {
      actionButton.setVisibility(View.VISIBLE);
    }
    if (closeVisible) {
      closeButton.setVisibility(View.VISIBLE);
    } else {
      // 视觉隐藏
      closeButton.setVisibility(View.GONE);
    }

  }

  /**
   * 更新操作按钮背景
   */
  private void updateActionButtonBackground() {
    // The background is chosen in this order. For an appointment ad, it is "open" if the
    // appointment package is installed and "appointment" otherwise. For other ads with an
    // installed app, it is "detail" when the normal deeplink status is 1 and "open" otherwise. An
    // app that is not installed gets "download" or "click". Type 20 gets a pressed/normal state
    // list; other types get a single drawable. With no app info, the button keeps its previous
    // background unless the rpk check below applies.
    int materialType = this.adData.getMaterialType();
    NormalAppInfo appInfo = this.adData.getNormalAppInfo();
    if (appInfo != null) {
      Drawable appointButton;
      Drawable downloadButton;
      // 预约
      if (this.adData.isAppointmentAd()) {
        String appointPkg = appInfo.getAppointmentPackage();
        // 是否安装
        if (CommonHelper.isAppInstalled(this.mContext, appointPkg)) {
          if (20 != materialType) { // 纯图片样式
            downloadButton = AssetsTool.getDrawable(this.mContext,
                "vivo_module_biz_ui_banner_open_bg.png");
          } else { // 图文样式
            String openNormal = "vivo_module_biz_ui_banner_open_bg_normal.png";
            Drawable openNormalDrawable = AssetsTool.getDrawable(this.mContext, openNormal);
            String openPressed = "vivo_module_biz_ui_banner_open_bg_pressed.png";
            Drawable openPressedDrawable = AssetsTool.getDrawable(this.mContext,
                openPressed);
            downloadButton = AssetsTool.getStateListDrawable(this.mContext, openNormalDrawable,
                openPressedDrawable);
          }
          this.actionButton.setBackgroundDrawable(downloadButton);
        } else {
          if (20 != materialType) { // 纯图片样式
            appointButton = AssetsTool.getDrawable(this.mContext,
                "vivo_module_biz_ui_banner_appointment_bg.png");
          } else { // 图文样式
            String appointNormal = "vivo_module_biz_ui_banner_appointment_bg_normal.png";
            Drawable appointNormalDrawable = AssetsTool.getDrawable(this.mContext, appointNormal);
            String appointPressed = "vivo_module_biz_ui_banner_appointment_bg_pressed.png";
            Drawable appointPressedDrawable = AssetsTool.getDrawable(this.mContext,
                appointPressed);
            appointButton = AssetsTool.getStateListDrawable(this.mContext, appointNormalDrawable,
                appointPressedDrawable);
          }
          this.actionButton.setBackgroundDrawable(appointButton);
        }
      } else {
        if (CommonHelper.isAppInstalled(this.mContext, appInfo.getAppPackage())) {
          Deeplink deeplink = this.adData.getNormalDeeplink();
          // 深度链接
          if (deeplink != null && 1 == deeplink.getStatus()) {
            this.setDetailButtonBackground(materialType);
          } else { // 深度链接未开启
            Drawable bg;
            if (20 != materialType) { // 纯图片样式
              bg = AssetsTool.getDrawable(this.mContext,
                  "vivo_module_biz_ui_banner_open_bg.png");
            } else { // 图文样式
              String openNormal = "vivo_module_biz_ui_banner_open_bg_normal.png";
              Drawable openNormalDrawable = AssetsTool.getDrawable(this.mContext, openNormal);
              String openPressed = "vivo_module_biz_ui_banner_open_bg_pressed.png";
              Drawable openPressedDrawable = AssetsTool.getDrawable(this.mContext,
                  openPressed);
              bg = AssetsTool.getStateListDrawable(this.mContext, openNormalDrawable, openPressedDrawable);
            }
            // 设置背景
            this.actionButton.setBackgroundDrawable(bg);
          }
        } else {
          if (20 != materialType) { // 纯图片样式
            downloadButton = AssetsTool.getDrawable(this.mContext,
                "vivo_module_biz_ui_banner_download_bg.png");
          } else { // 图文样式
            String clickNormal = "vivo_module_biz_ui_banner_click_bg_normal.png";
            Drawable clickNormalDrawable = AssetsTool.getDrawable(this.mContext, clickNormal);
            String clickPressed = "vivo_module_biz_ui_banner_click_bg_pressed.png";
            Drawable clickPressedDrawable = AssetsTool.getDrawable(this.mContext,
                clickPressed);
            downloadButton = AssetsTool
                .getStateListDrawable(this.mContext, clickNormalDrawable, clickPressedDrawable);
          }
          this.actionButton.setBackgroundDrawable(downloadButton);
        }
      }
    }
    // This runs after the app-info block in every case. For an rpk ad whose rpk deeplink status is
    // 1, the detail background therefore overrides whatever was set above.
    boolean isDeeplinkOn = false;
    Deeplink rpkDeeplink = this.adData.getRpkDeeplink();
    // 深链接已打开
    if (rpkDeeplink != null && 1 == rpkDeeplink.getStatus()) {
      isDeeplinkOn = true;
    }
    if (this.adData.isRpkAd() && isDeeplinkOn) {
      this.setDetailButtonBackground(materialType);
    }
  }

  /**
   * 展示仅仅有图片的广告
   */
  private void showImageOnlyLayout() {
    // Unlike showAdViews, this always hides the action button, whatever the ad style.
    rootLayout.setVisibility(View.VISIBLE);
    bannerImage.setVisibility(View.VISIBLE);
    // 横幅关闭按钮
    if (closeVisible) {
      closeButton.setVisibility(View.VISIBLE);
    } else { // 隐藏
      // 视觉隐藏
      closeButton.setVisibility(View.GONE);
    }
    // 操作按钮视觉隐藏
    this.actionButton.setVisibility(View.GONE);

    iconView.setVisibility(View.GONE);
    titleView.setVisibility(View.GONE);
    descView.setVisibility(View.GONE);
  }

  @Override
  protected int getAdType() {
    // The same value is passed to fetchAd by the loop and on attach, and it is reported in
    // reportAdEvent.
    return 3;
  }

  @Override
  protected void fetchADFailure(AdError errorInfo) {
    VADLog.i(TAG, "===fetchADFailure===");
    // The request failure is always reported. handleFetchError then does nothing further if the ad
    // has been closed.
    reportAdRequestFailed(errorInfo, this.mReqType);
    handleFetchError(errorInfo);
  }

  @Override
  protected void fetchADSuccess(List<ADItemData> itemDatas) {
    VADLog.i(TAG, "===fetchADSuccess===");
    // Only the first item is used. A null or empty list, or a null first item, becomes error
    // 40218. An item without material becomes 40219. Both go through fetchADFailure, so they are
    // reported like network failures.
    if (itemDatas != null && itemDatas.size() != 0 && itemDatas.get(0) != null) {
      ADItemData itemData = itemDatas.get(0);
      // 素材
      if (itemData.getAdMaterial() == null) {
        AdError adError = new AdError(40219,
            "\u6ca1\u6709\u5e7f\u544a\u7d20\u6750\uff0c\u5efa\u8bae\u91cd\u8bd5",
            itemData.getToken(), itemData.getShowPriority());
        fetchADFailure(adError);
      } else {
        reportAdRequestSuccess(itemData, this.mReqType);
        // The material loads asynchronously. onSuccess only swaps data and notifies listeners, and
        // it does nothing once closed is set, so a close during loading discards the result.
        // Rendering happens in renderAd, not here.
        this.fetchADMaterial(itemData, new RequestTaskUtil.ADMaterialsLoadListener() {
          @Override
          public void onSuccess(ADItemData adItemData) {
            if (!closed) { // 广告未关闭
              // 已经展示的
              previousAdData = adData;
              // 新加载的
              adData = itemData;
              // 广告配置
              AdConfig adConfig = adData.getAdConfig();
              // Without an AdConfig, bannerStyle keeps its value from an earlier ad.
              if (adConfig != null) {
                // 样式
                bannerStyle = adConfig.getBannerStyle();
              }

              reportAdThirdPartyEvent(adData, Constants.AdEventType.LOADED);
              // 上报素材加载结果
              ReportUtil.reportMaterialRequest("2", itemData, 1);
              notifyAdLoaded();
              if (extendCallback != null) {
                extendCallback.onAdLoad(new ResponseBean()
                    .setMediaSource(ParserField.MediaSource.VIVO)
                    .setSuccess(true)
                    .setId(adData.getAdId())
                    .setToken(adData.getToken())
                    .setShowPriority(adData.getShowPriority())
                    .setReqId(adData.getRequestID()));
              }
            }

          }

          @Override
          public void onFail(AdError errorInfo, long loadTime) {
            // 上报素材加载结果
            ReportUtil.reportMaterialRequest("2", itemData, 0);
            // The error is translated with this item's info. handleFetchError still applies the
            // closed check, while the material report and reportAdEvent run even when closed.
            handleFetchError(translateMDLoadAdError(itemData, errorInfo));
            reportAdEvent(itemData);
          }
        });

        VADLog.i(TAG, "is need fetch ad mark logo " + !TextUtils.isEmpty(itemData.getAdLogo()));
        // 下载广告标志
        if (!TextUtils.isEmpty(itemData.getAdLogo())) {
          fetchADMarkLogo(itemData, new RequestTaskUtil.ADMarkLogoLoadListener() {
            @Override
            public void onSuccess() {
              VADLog.i(TAG, "banner ad download ad mark logo success");
            }

            @Override
            public void onFail(AdError errorInfo) {
              VADLog.i(TAG, "banner ad download ad mark logo failed error code : " + errorInfo.getErrorCode());
              VADLog.i(TAG, "banner ad download ad mark logo failed error msg : " + errorInfo.getErrorMsg());
            }
          });
        }

      }
    } else {
      // With no item, there is no token or show priority to attach, so both are null.
      AdError adError = new AdError(40218,
          "\u6ca1\u6709\u5e7f\u544a\uff0c\u5efa\u8bae\u8fc7\u4e00\u4f1a\u513f\u91cd\u8bd5", null, null);
      fetchADFailure(adError);
    }
  }

  public boolean isFetchPending() {
    return this.fetchPending;
  }

  /**
   * Exposure uses the on-screen top-left and bottom-right corners of rootLayout. It is skipped if
   * either array has fewer than two values. reportAdShow runs every time with previousAdData and
   * 5, even when previousAdData is null.
   */
  public void reportExposure() {
    int[] topLeft = DeviceInfo.getLeftTop(this.rootLayout);
    int[] bottomRight = DeviceInfo.getRightBottom(this.rootLayout);
    if (topLeft != null && topLeft.length > 1 && bottomRight != null && bottomRight.length > 1) {
      reportAdExposure(this.adData, topLeft[0], topLeft[1], bottomRight[0], bottomRight[1]);
    }
    reportAdShow(this.previousAdData, 5);
  }

  /**
   * New LayoutParams objects replace the old ones rather than mutating them, moving the ad card
   * and close container to the bottom corners. layoutTop restores the positions set in initViews.
   * Gravity BOTTOM keeps the 20dp button at the bottom of its 30dp container.
   */
  public void layoutBottom() {
    bannerCardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    bannerCardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    bannerCardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    int w = DensityUtils.dp2px(mContext, 40f);
    int h = DensityUtils.dp2px(mContext, 30f);
    closeContainerParams = new RelativeLayout.LayoutParams(w, h);
    closeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    closeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    closeContainer.setGravity(Gravity.BOTTOM);
    bannerCard.setLayoutParams(bannerCardParams);
    closeContainer.setLayoutParams(closeContainerParams);
  }

  /**
   * The fixed width and height from initViews, along with the CENTER_HORIZONTAL rule, are replaced
   * by MATCH_PARENT on both axes.
   */
  public void fillParent() {
    RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    rootLayout.setLayoutParams(rootLayoutParams);
  }

  @Override
  protected void resetFetchState() {
    super.resetFetchState();
    this.fetchPending = false;
  }

  protected void setupListeners() {
    // Each attach, when not closed, registers the pre-draw listener, fetches immediately and
    // restarts the loop. The first tick comes after a fixed 5000 ms, whatever loopDelaySeconds
    // holds.
    rootLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        VADLog.d(TAG, "onViewAttachedToWindow");
        if (closed) { // 广告已关闭，停止拉取广告
          VADLog.d(TAG, "ad is closed, stop fetchAd!");
        } else { // 开始拉取广告
          rootLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
          fetchAd(3);
          MainHandlerManager.getInstance().getMainThreadHandler().removeCallbacks(loopRunnable);
          MainHandlerManager.getInstance().getMainThreadHandler().postDelayed(loopRunnable, 5000L);
        }

      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        VADLog.d(TAG, "onViewDetachedFromWindow");
        // Detach reports a close for the current adData even when closed is false. The loop is not
        // cancelled here; it keeps ticking and sees the view as not visible.
        reportAdClose(adData);
        rootLayout.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
      }
    });
    // When adData has feedback entries, closed is set only after the user submits feedback in the
    // dialog, so dismissing the dialog leaves the ad running. With no entries the ad closes at
    // once. Neither path hides the view or cancels the loop; the loop stops on its next tick when
    // it sees closed.
    closeContainer.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        if (adData.getFeedbacks() != null && adData.getFeedbacks().size() > 0) {
          FeedbackDialogBuilder builder = new FeedbackDialogBuilder(
              mContext);
          builder.setSourceAppend(mSourceAppend).setAdData(adData).setListener(new FeedbackListener() {
            @Override
            public void onFeedback(String areaId) {
              closed = true;
              reportAdClose(adData);
            }
          }).show();
        } else {
          closed = true;
          reportAdClose(adData);
        }

      }
    });
  }

  public void layoutTop() {
    bannerCardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    bannerCardParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    bannerCardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    int w = DensityUtils.dp2px(mContext, 40f);
    int h = DensityUtils.dp2px(mContext, 30f);
    closeContainerParams = new RelativeLayout.LayoutParams(w, h);
    closeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    closeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    closeContainer.setGravity(Gravity.TOP);
    bannerCard.setLayoutParams(bannerCardParams);
    closeContainer.setLayoutParams(closeContainerParams);
  }

  public int getBannerStyle() {
    return this.bannerStyle;
  }

  /**
   * Only raises the interval; smaller values are ignored. If refreshSeconds is 30, passing 20
   * leaves 30 and passing 60 sets 60. The new value takes effect when the loop next copies it into
   * loopDelaySeconds.
   */
  private void updateRefreshSeconds(int seconds) {
    if (seconds > this.refreshSeconds) {
      this.refreshSeconds = seconds;
    }

  }

  /**
   * Nothing in this class sets the flag to true. It is cleared in resetFetchState.
   */
  public void setFetchPending(boolean isPending) {
    this.fetchPending = isPending;
  }

  @Override
  public View getView() {
    VADLog.i(TAG, "getView, prepare add mRootLayout to banner view");
    return this.rootLayout;
  }

  public void reportError(int errorType) {
    // Reports against the current adData, which may still be null before the first successful
    // load.
    reportBannerError(adData, errorType);
  }

  /**
   * 上报Ad事件
   */
  private void reportAdEvent(ADItemData itemData) {
    // Tolerates a null item and a null context by sending empty strings. deepLinkInsert is 1 only
    // when the normal deeplink status is 1. Example: an item with ad style 2 and a deeplink status
    // of 0 sends "2" and "0".
    String sourceAppendix = itemData == null ? "" : "" + itemData.getAdStyle();
    String uniqueId = itemData == null ? "" : itemData.getAdId();
    String token = itemData == null ? "" : itemData.getToken();
    String pkg = this.mContext == null ? "" : this.mContext.getPackageName();
    Deeplink deeplink = itemData == null ? null : itemData.getNormalDeeplink();
    int deepLinkInsert = deeplink != null && 1 == deeplink.getStatus() ? 1 : 0;
    AdEventReporter.report(token, mPosID, pkg, sourceAppendix,
        String.valueOf(deepLinkInsert), mRequestID,
        String.valueOf(getRequestMaterialType()), uniqueId, "3001000",
        String.valueOf(1), String.valueOf(0), String.valueOf(getAdType()));
  }

  /**
   * 绑定卡片数据
   */
  private void bindCardData(ADItemData itemData) {
    // The logo bitmap is looked up in MaterialHelper by the logo URL that fetchADMarkLogo was
    // given. A null item leaves the card's previous content in place.
    if (itemData != null) {
      bannerCard.setData(
          MaterialHelper.from().getBitmap(itemData.getAdLogo()),
          itemData.getAdText(), itemData.getTag());
    }
  }

  /**
   * 更新详情链接操作按钮的背景图片
   */
  private void setDetailButtonBackground(int materialType) {
    // Type 20 gets a pressed/normal state list, matching the other button backgrounds; any other
    // type gets a single image.
    Drawable defaultBackground;
    if (20 != materialType) {
      defaultBackground = AssetsTool.getDrawable(this.mContext,
          "vivo_module_biz_ui_banner_detail_bg.png");
    } else {
      String detailNormal = "vivo_module_biz_ui_banner_detail_bg_normal.png";
      Drawable detailNormalDrawable = AssetsTool.getDrawable(this.mContext, detailNormal);
      String detailPressed = "vivo_module_biz_ui_banner_detail_bg_pressed.png";
      Drawable detailPressedDrawable = AssetsTool.getDrawable(this.mContext,
          detailPressed);
      defaultBackground = AssetsTool.getStateListDrawable(this.mContext, detailNormalDrawable,
          detailPressedDrawable);
    }
    this.actionButton.setBackgroundDrawable(defaultBackground);
  }

  @Override
  public void setRefreshSeconds(int seconds) {
    // Has the same raise-only rule as updateRefreshSeconds: a value at or below the current
    // interval has no effect.
    if (seconds > this.refreshSeconds) {
      this.refreshSeconds = seconds;
    }

  }

  /**
   * 展示卡片式广告的内容，文字，图片
   */
  private void showCardContent(Bitmap bitmap, String title, String desc) {
    // Text is passed through getFitString with limits of 8 for the title and 15 for the
    // description. The background is updated after visibility is set, so it matches the current
    // ad's install and deeplink state.
    int materialType = this.adData.getMaterialType();
    if (materialType == 20) { // 图文样式
      this.iconView.setImageBitmap(bitmap);
      this.titleView.setText(getFitString(title, 8));
      this.descView.setText(getFitString(desc, 15));
    } else { // 纯图片样式
      this.bannerImage.setImageBitmap(bitmap);
    }

    this.showAdViews();
    this.updateActionButtonBackground();
  }

  /**
   * 展示图片广告
   */
  private void showImage(Bitmap bitmap) {
    this.bannerImage.setImageBitmap(bitmap);
    this.showImageOnlyLayout();
  }

  @Override
  public void renderAd() {
    // Requires adData to be set, which happens in the material onSuccess. Only the first image URL
    // is decoded. A missing material or an undecodable bitmap is reported as 40219 and skips
    // scheduleRefresh, though any loop tick already posted stays in place.
    AdMaterial adMaterial = this.adData.getAdMaterial();
    if (adMaterial == null) {
      AdError adError = new AdError(40219,
          "\u6ca1\u6709\u5e7f\u544a\u7d20\u6750\uff0c\u5efa\u8bae\u91cd\u8bd5",
          this.adData.getRequestID(),
          this.adData.getToken(),
          this.adData.getShowPriority());

      handleFetchError(adError);
    } else {
      Bitmap bitmap = MaterialHelper.from()
          .getBitmap(adMaterial.getImageUrls().get(0));
      VADLog.d(TAG, "decode file url: " + adMaterial.getImageUrls().get(0));
      if (bitmap == null) {
        AdError adError = new AdError(40219,
            "\u6ca1\u6709\u5e7f\u544a\u7d20\u6750\uff0c\u5efa\u8bae\u91cd\u8bd5",
            this.adData.getRequestID(),
            this.adData.getToken(),
            this.adData.getShowPriority());

        handleFetchError(adError);
      } else {
        String title = adMaterial.getTitle();
        String desc = adMaterial.getDescription();
        // 渲染显示应用下载广告，深链接广告，预约广告
        if (this.adData.isAppAd() || this.adData.isRpkAd() || this.adData.isAppointmentAd()) {
          this.showCardContent(bitmap, title, desc);
        } else {
          this.showImage(bitmap);
        }

        this.bindCardData(this.adData);
        // Restarts the countdown from render time with the current loopDelaySeconds, replacing any
        // tick already pending.
        this.scheduleRefresh();
      }
    }
  }

  @Override
  public void destroy() {
    // Clearing the listener and setting closed first means callbacks still in flight, such as a
    // material load or a loop tick, become no-ops. Every child of the parent is removed, not only
    // rootLayout. If the parent was attached, this triggers the detach listener and its close
    // report before the loop is cancelled.
    this.adStateListener = null;
    this.closed = true;
    ViewParent parent = this.rootLayout.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeAllViews();
    }
    MainHandlerManager.getInstance().getMainThreadHandler().removeCallbacks(this.loopRunnable);
  }

  @Override
  public void onAdWidgetClick(View view, int x, int y, int width, int height, boolean inner) {
    VADLog.d(TAG, "ad click:" + width + " " + height + " " + x + " " + y);
    // The final flag is true only when the click came from the action button; clicks on the root
    // layout or image pass false.
    reportAdClick(this.adData, x, y, width, height, view instanceof AdActionButton);
  }

  /**
   * 处理错误信息
   */
  private void handleFetchError(AdError errorInfo) {
    // Once closed, nothing is reported or called back. Otherwise the error is combined with the
    // current adData, which can belong to the previously shown ad. The fallback code 40215 and
    // default message are used only when errorInfo is null.
    if (!this.closed) {
      AdError outerError = carryADInfoToADError(this.adData, errorInfo);
      reportAdError(outerError);
      if (this.extendCallback != null) {
        String errorMsg = "未知情况下导致的错误，请联系广告SDK对接人员处理";
        int errorCode = 40215;
        String token = null;
        String reqId = null;
        int[] showPriority = null;
        if (errorInfo != null) {
          errorMsg = errorInfo.getErrorMsg();
          errorCode = errorInfo.getErrorCode();
          token = errorInfo.getToken();
          showPriority = errorInfo.getShowPriority();
          reqId = errorInfo.getRequestId();
        }

        this.extendCallback.onAdLoad(new ResponseBean()
            .setMediaSource(ParserField.MediaSource.VIVO)
            .setToken(token)
            .setReqId(reqId)
            .setShowPriority(showPriority)
            .setSuccess(false)
            .setCode(errorCode)
            .setError(errorMsg));
      }

    }
  }

}
