/*
 * Checks MainActivityWebkit, the game screen built on the platform WebView. Its page and bridge
 * answer as on the other game screen, and a floating button labelled 菜单 opens a list dialog whose
 * entries start screens or play a reward video. tapMenuEntry finds that button by text through
 * find's depth-first search, clicks it and picks a list item by index, idling the looper after
 * each step so the dialog and its effects settle.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.sdk.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityWebkitTest {

    MainActivityWebkit game;

    @Before
    public void setUp() {
        GameScreen.reset();
        game = GameScreen.open(MainActivityWebkit.class);
    }

    @Test
    public void pageLoadsAndBridgeAnswersThroughWebkit() throws Exception {
        assertEquals("file:///android_asset/web/index.html", shadowOf(game.mWebview).getLastLoadedUrl());

        GameScreen.call(game, "GameStart");
        // The expected login line is built from the same ANDROID_ID constant that reset stored.
        assertEquals("SDK.LoginFinish(\"" + GameScreen.ANDROID_ID + "\");", GameScreen.lastJs(game));
        GameScreen.call(game, "pay", 5);
        assertEquals("SDK.PaySuccess(5);", GameScreen.lastJs(game));
    }

    private void tapMenuEntry(int index) {
        View button = find(game.findViewById(android.R.id.content), "菜单");
        button.performClick();
        GameScreen.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        GameScreen.idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against the TextView's CharSequence directly, so styled text
        // matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Returns null when no TextView below carries exactly that text, and tapMenuEntry then
        // throws NullPointerException.
        return null;
    }

    @Test
    public void floatButtonPrivacyEntryOpensThePolicy() {
        // Entry 0 of the menu starts Yssm_main.
        tapMenuEntry(0);
        assertEquals(Yssm_main.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void floatButtonPropsEntryPlaysTheRewardVideoForThisPage() {
        // Entry 2 sets isReward and tells the page to pause before any reward is sent.
        tapMenuEntry(2);
        assertTrue(Constants.isReward);
        assertEquals("SDK_apk.pauseGame();", GameScreen.lastJs(game));

        // Three simulated seconds let the video run to the reward sent to the page.
        shadowOf(game.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("SDK.AdSuccess1();", GameScreen.lastJs(game));
    }
}
