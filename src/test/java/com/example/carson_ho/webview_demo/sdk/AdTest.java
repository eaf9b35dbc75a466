/*
 * Exercises each ad type the game page can request over the bridge of MainActivity: reward video,
 * interstitial, native, banner and icon. Ads appear either as an AlertDialog, reached through
 * ShadowAlertDialog, or as views added under the activity's content view, reached by find's
 * depth-first type search. The static Constants flags isReward and isShowNative tie the types
 * together, since a showing reward video keeps the native ad away. reset runs before and after
 * each test so the timers these flows start do not outlive it.
 */
package com.example.carson_ho.webview_demo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.carson_ho.webview_demo.GameScreen;
import com.example.carson_ho.webview_demo.MainActivity;
import com.vivo.ad.view.AdRootLayout;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    MainActivity game;

    @Before
    public void setUp() {
        GameScreen.reset();
        game = GameScreen.open(MainActivity.class);
        // 标签计时器已设好的轮播间隔
        Constants.adManager.spsj = 10;
    }

    @After
    public void tearDown() {
        GameScreen.reset();
    }

    /**
     * Returns the first view of the given type in depth-first order, checking a view before its
     * children, or null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    @Test
    public void rewardVideoRewardsThePageAndClosingResumesTheGame() throws Exception {
        // videoAD shows the video as a dialog, raises isReward and tells the page to pause the
        // game.
        GameScreen.call(game, "videoAD", 1);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(video.isShowing());
        assertTrue(Constants.isReward);
        assertEquals("SDK_apk.pauseGame();", GameScreen.lastJs(game));

        // After three simulated seconds the reward has reached the page, yet isReward stays true
        // while the video dialog is still open.
        shadowOf(game.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("SDK.AdSuccess1();", GameScreen.lastJs(game));
        assertTrue(Constants.isReward);

        video.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Closing posts several scripts in turn and lastJs keeps only the latest, so tasks are run
        // one at a time and each script in between is checked for ReSetFlag.
        boolean reSetFlag = false;
        while (!shadowOf(game.getMainLooper()).isIdle()) {
            shadowOf(game.getMainLooper()).runOneTask();
            reSetFlag |= "SDK.ReSetFlag();".equals(GameScreen.lastJs(game));
        }
        assertTrue(reSetFlag);
        assertEquals("SDK_apk.resumeGame();", GameScreen.lastJs(game));
        // Closing clears isReward, and t6, which reset had set to null, is non-null afterwards.
        assertFalse(Constants.isReward);
        assertNotNull(Constants.t6);
    }

    @Test
    public void rewardVideoNotYetLoadedTellsThePageItFailed() throws Exception {
        GameScreen.call(game, "videoAD", 1);
        // 下一条视频要等这一条关闭后才加载
        GameScreen.call(game, "videoAD", 1);

        // While the first video is still open, the page's last script is AdFail.
        assertEquals("SDK.AdFail();", GameScreen.lastJs(game));
    }

    @Test
    public void interstitialShowsOnceLoaded() throws Exception {
        // showAD raises an AlertDialog as soon as an interstitial is ready.
        GameScreen.call(game, "showAD", 1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void nativeAdShowsUntilClosedAndNotDuringARewardVideo() throws Exception {
        GameScreen.call(game, "showNative");
        VivoNativeExpressView ad = find(content(), VivoNativeExpressView.class);
        assertTrue(ad.isShown());
        assertTrue(Constants.isShowNative);

        // The express view's first child works as its close control; clicking it removes the view
        // and clears isShowNative.
        ad.getChildAt(0).performClick();
        assertNull(find(content(), VivoNativeExpressView.class));
        assertFalse(Constants.isShowNative);

        // With isReward forced true, showNative adds no view and leaves isShowNative false.
        Constants.isReward = true;
        GameScreen.call(game, "showNative");
        assertNull(find(content(), VivoNativeExpressView.class));
        assertFalse(Constants.isShowNative);
    }

    @Test
    public void bannerRendersTheServedImageAtTheBottomUntilClosed() throws Exception {
        GameScreen.call(game, "showBanner", 1);
        // The banner sits under the content view as an AdRootLayout whose child 0 is the image and
        // child 1 the close control.
        AdRootLayout banner = find(content(), AdRootLayout.class);
        assertTrue(banner.isShown());
        ImageView image = (ImageView) banner.getChildAt(0);
        assertTrue(image.isShown());
        // A decoded bitmap shows the served image was rendered, not just an empty ImageView.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        // closebanner from the page removes the banner, just as its close control does below.
        GameScreen.call(game, "closebanner");
        assertNull(find(content(), AdRootLayout.class));

        GameScreen.call(game, "showBanner", 1);
        find(content(), AdRootLayout.class).getChildAt(1).performClick();
        assertNull(find(content(), AdRootLayout.class));
    }

    @Test
    public void iconAdShowsOnceLoaded() throws Exception {
        // Counting children first proves the icon ad is appended as the content view's new last
        // child.
        int views = content().getChildCount();
        GameScreen.call(game, "showIconAD", 1);
        assertEquals(views + 1, content().getChildCount());
        assertTrue(content().getChildAt(views).isShown());
    }
}
