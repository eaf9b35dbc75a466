/*
 * Exercises the game screen MainActivity through its page's JavaScript bridge and its key
 * handling. Each test opens a fresh screen after GameScreen.reset. Bridge calls go through
 * GameScreen.call, which invokes the named method on the object registered as android and then
 * idles the main looper, and each answer is read back as the last JavaScript the screen evaluated.
 * Info screens are built from the intents that bridge calls fire, and text joins every TextView
 * beneath a view so a screen's content can be matched by substring.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity game;

    @Before
    public void setUp() {
        GameScreen.reset();
        game = GameScreen.open(MainActivity.class);
    }

    @Test
    public void gameStartLogsInOnceAndPayAnswersAtOnce() throws Exception {
        // The game page is loaded from the app's assets, under web/index.html.
        assertEquals("file:///android_asset/web/index.html", shadowOf(GameScreen.webView(game)).getLastLoadedUrl());

        GameScreen.call(game, "GameStart");
        // GameStart answers with LoginFinish carrying the ANDROID_ID that reset stored, quoted as
        // a JavaScript string.
        assertEquals("SDK.LoginFinish(\"a1b2c3d4e5f6\");", GameScreen.lastJs(game));

        GameScreen.call(game, "pay", 3);
        // pay reports success with its own argument at once: 3 in gives PaySuccess(3).
        assertEquals("SDK.PaySuccess(3);", GameScreen.lastJs(game));
        GameScreen.call(game, "GameStart");
        // A second GameStart evaluates nothing new, so the last script is still the payment answer
        // and login is reported only once per screen.
        assertEquals("SDK.PaySuccess(3);", GameScreen.lastJs(game));
    }

    @Test
    public void showVideoAnswersAdSuccessAfter300ms() throws Exception {
        GameScreen.call(game, "showVideo", 1);
        // Right after the call the success has not been sent, because the reply is posted with a
        // delay.
        assertFalse("SDK.AdSuccess1();".equals(GameScreen.lastJs(game)));

        // Advancing the looper's clock by 300 ms runs the posted reply.
        shadowOf(game.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("SDK.AdSuccess1();", GameScreen.lastJs(game));
    }

    @Test
    public void infoScreensOpenWithTheirTextsAndBackClosesThem() throws Exception {
        // Each row holds the bridge method, the activity it must start, and a string the started
        // screen must show.
        String[][] screens = {{"showYSSM", Yssm_main.class.getName(), "ANDROID_ID"},
                {"showEmail", E_mail.class.getName(), "YOUR_SERVICE_EMAIL"},
                {"showNotice", Notice_main.class.getName(), "健康游戏忠告"}};
        for (String[] screen : screens) {
            GameScreen.call(game, screen[0]);
            Intent intent = shadowOf(game).getNextStartedActivity();
            assertEquals(screen[1], intent.getComponent().getClassName());
            // The info screen is built from the very intent the game fired, so anything the intent
            // carries reaches it as on a device.
            Activity info = Robolectric.buildActivity(
                    Class.forName(screen[1]).asSubclass(Activity.class), intent).setup().get();
            assertTrue(text(info.findViewById(android.R.id.content)).contains(screen[2]));
            // Back finishes each info screen instead of being kept by it.
            info.onBackPressed();
            assertTrue(info.isFinishing());
        }
    }

    /**
     * Depth-first: a TextView gives its own text, a ViewGroup joins its children's texts in order,
     * and any other View gives an empty string.
     */
    static String text(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a plain View ends the loop before
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void backKeyAsksBeforeExitAndCancelKeepsTheGame() {
        // The back key does not end the game directly; it raises an AlertDialog first.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // The negative button cancels; after idling, the dialog is gone and the activity is not
        // finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameScreen.idle();

        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void volumeKeysStepTheMusicVolumeWithinItsRange() {
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting at 1 lets one press reach 0 and a second prove the level stays clamped there;
        // one press up then gives 1.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);

        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Flags 0 set the level to the stream's maximum without showing the system volume UI; a
        // further press up must leave it at max.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
