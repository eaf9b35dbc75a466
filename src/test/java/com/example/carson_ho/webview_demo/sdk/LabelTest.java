/*
 * Covers LabelUtil, which reads named values for a label with boolean and int defaults, and the
 * ADManager timers that use those values to schedule native ads and reward prompts. These tests
 * rely on real java.util.Timer threads, so waitMillis sleeps for wall-clock time and then idles
 * the main looper to run what the timers posted. tearDown initialises LabelUtil again with
 * Constants.biaoqian, because one test switches the single instance to a label that has no values.
 */
package com.example.carson_ho.webview_demo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.example.carson_ho.webview_demo.GameScreen;
import com.example.carson_ho.webview_demo.MainActivity;
import com.example.carson_ho.webview_demo.MainApplication;
import com.lgpv.kdimuz.vivo.R;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    MainActivity game;
    ADManager ads;

    @Before
    public void setUp() {
        GameScreen.reset();
    }

    @After
    public void tearDown() {
        GameScreen.reset();
        LabelUtil.getInstance().init(MainApplication.application, Constants.biaoqian);
    }

    private void openGame() {
        game = GameScreen.open(MainActivity.class);
        ads = Constants.adManager;
    }

    /** Lets the label's timers run for real time, then the main thread's work that they posted. */
    private static void waitMillis(long millis) throws InterruptedException {
        Thread.sleep(millis);
        GameScreen.idle();
    }

    @Test
    public void valuesComeFromTheShippedSettingsElseTheDefaults() {
        Context context = MainApplication.application;
        LabelUtil label = LabelUtil.getInstance();
        label.init(MainApplication.application, Constants.biaoqian);
        // With the shipped label, cp, sp and icon are true and cptlsj and spsj give 30 and 10
        // whatever default is passed; an unknown key falls back to false or to the given default,
        // here 7.
        assertTrue(label.labelValue(context, "cp"));
        assertTrue(label.labelValue(context, "sp"));
        assertTrue(label.labelValue(context, "icon"));
        assertEquals(30, label.labelValue(context, "cptlsj", 1));
        assertEquals(10, label.labelValue(context, "spsj", 1));
        assertFalse(label.labelValue(context, "unknown"));
        assertEquals(7, label.labelValue(context, "unknown", 7));

        // Under an unknown label every key falls back: cp is false and cpsj gives the default 7.
        label.init(MainApplication.application, "unknown_label");
        assertFalse(label.labelValue(context, "cp"));
        assertEquals(7, label.labelValue(context, "cpsj", 7));
    }

    @Test
    public void labelTimerReadsTheTimesAndStartsTheSchedule() throws Exception {
        openGame();
        // 1.5 s of real time lets the label timer read the times into ADManager and start its
        // timers.
        waitMillis(1500);

        assertEquals(30, ads.tlsj);
        assertEquals(10, ads.sj);
        assertEquals(30, ads.sptlsj);
        assertEquals(10, ads.spsj);
        // t3 and t5 being non-null shows the schedule was started from the values just read.
        assertNotNull(Constants.t3);
        assertNotNull(Constants.t5);
    }

    @Test
    public void aRecreatedGameScreenReadsTheTimesAgainForItsRewardTimer() throws Exception {
        // recreate destroys and rebuilds the screen, so ads is taken only after the rebuild and
        // must still receive the times.
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        ads = Constants.adManager;
        waitMillis(1500);

        assertEquals(10, ads.spsj);
        // setTimer_t6 must run without throwing once spsj has been read again.
        ads.setTimer_t6();
    }

    @Test
    public void nativeAdComesOnScheduleUnlessARewardVideoIsUp() throws Exception {
        openGame();
        // Small tlsj and sj bring the native ad within the waits below, so only isReward can hold
        // it back.
        ads.tlsj = 0;
        ads.sj = 1;
        ads.sptlsj = 100;
        Constants.isReward = true;
        ads.setTimer();
        waitMillis(300);
        // 300 ms with isReward true pass without a native ad.
        assertFalse(Constants.isShowNative);

        Constants.isReward = false;
        waitMillis(1000);
        // Once isReward clears, a native express view appears within a second under the content
        // view.
        assertTrue(Constants.isShowNative);
        assertNotNull(AdTest.find(game.findViewById(android.R.id.content), VivoNativeExpressView.class));
    }

    @Test
    public void rewardPromptComesOnScheduleAndATapPlaysTheVideo() throws Exception {
        openGame();
        // With spsj 1 and isShowNative true, the first 1.2 s give no Reward_activity dialog.
        ads.spsj = 1;
        Constants.isShowNative = true;
        ads.setTimer_t6();
        waitMillis(1200);
        assertFalse(ShadowDialog.getLatestDialog() instanceof Reward_activity);

        Constants.isShowNative = false;
        waitMillis(1000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // After isShowNative clears, the prompt shows as a Reward_activity dialog and isReward is
        // already true.
        assertTrue(prompt instanceof Reward_activity && prompt.isShowing());
        assertTrue(Constants.isReward);

        // Tapping the prompt's background closes it and opens the video dialog, which pauses the
        // game as videoAD does.
        prompt.findViewById(R.id.background).performClick();
        GameScreen.idle();
        assertFalse(prompt.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("SDK_apk.pauseGame();", GameScreen.lastJs(game));
    }
}
