/*
 * Tests how splashActivity hands off: when the splash ad ends, is skipped or fails, it starts the
 * game screen and finishes, choosing MainActivity when MainApplication.x5Load is true and
 * MainActivityWebkit when it is false. adView digs two levels under the content view to reach the
 * ad's view. The last test fakes an older SDK_INT and runs MainApplication.onCreate again to check
 * what it logs; tearDown puts x5Load and SDK_INT back, since both are static and would carry into
 * later tests.
 */
package com.example.carson_ho.webview_demo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.ViewGroup;

import com.example.carson_ho.webview_demo.GameScreen;
import com.example.carson_ho.webview_demo.MainActivity;
import com.example.carson_ho.webview_demo.MainActivityWebkit;
import com.example.carson_ho.webview_demo.MainApplication;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        GameScreen.reset();
    }

    @After
    public void tearDown() {
        MainApplication.x5Load = true;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
    }

    private static String next(splashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static ViewGroup adView(splashActivity splash) {
        // The content view's first child holds the ad view as its own first child; the casts fail
        // if that layout changes.
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void splashAdEndsThenTheX5GameScreenOpens() {
        splashActivity splash = GameScreen.open(splashActivity.class);
        assertTrue(adView(splash).isShown());
        // While the ad is showing, nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Three simulated seconds let the ad run out.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutX5TheSkippedSplashOpensTheWebkitGameScreen() {
        MainApplication.x5Load = false;
        splashActivity splash = GameScreen.open(splashActivity.class);

        // Clicking the ad view's first child skips the ad; with x5Load false the webkit screen
        // follows.
        adView(splash).getChildAt(0).performClick();

        assertEquals(MainActivityWebkit.class.getName(), next(splash));
    }

    @Test
    public void failedSplashAdOpensTheGameScreenAtOnce() {
        splashActivity splash = GameScreen.open(splashActivity.class);
        // The listener field is called directly with an error code and message, and the game
        // screen starts without advancing the clock.
        splash.splashAdListener.onAdFailed(new VivoAdError(40001, "no ad"));

        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void x5CoreThatFailsToLoadBeforeAndroidMIsNotInitialisedAgain() throws Exception {
        // LOLLIPOP_MR1 lies below Android M, the case the test's name covers.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        MainApplication.x5Load = false;
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        // The log under tag app arrives asynchronously, so this polls up to 50 rounds of 100 ms,
        // idling the main looper each round, until the first entry is there.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("app").isEmpty(); i++) {
            Thread.sleep(100);
            GameScreen.idle();
        }
        assertEquals(" onViewInitFinished is false", ShadowLog.getLogsForTag("app").get(0).msg);

        // One entry under ryw1, and x5Load still false.
        assertEquals(1, ShadowLog.getLogsForTag("ryw1").size());
        assertFalse(MainApplication.x5Load);
    }
}
