/*
 * Checks the consent gate at start-up. On a first run the launcher activity Yssm shows confirm and
 * refuse buttons and starts nothing. Agreeing stores true under key yssm in the person
 * preferences, starts splashActivity and finishes Yssm, while a stored true skips the dialog. Each
 * test resets Constants first, because isClickAgree is static and is read by the assertions.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.carson_ho.webview_demo.sdk.Constants;
import com.example.carson_ho.webview_demo.sdk.splashActivity;
import com.lgpv.kdimuz.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        GameScreen.reset();
    }

    private Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher entry points elsewhere, so the tests below exercise what
        // Android would start.
        assertEquals(Yssm.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Yssm.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeOpensTheSplash() {
        Activity yssm = launch();
        assertTrue(yssm.findViewById(R.id.confirm).isShown());
        assertTrue(yssm.findViewById(R.id.refuse).isShown());
        // Before any tap nothing has been started, so the dialog alone holds the app back.
        assertNull(shadowOf(yssm).getNextStartedActivity());

        yssm.findViewById(R.id.confirm).performClick();

        assertTrue(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false));
        assertEquals(splashActivity.class.getName(), shadowOf(yssm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yssm.isFinishing());
    }

    @Test
    public void secondTapOnAgreeIsIgnored() {
        Activity yssm = launch();
        yssm.findViewById(R.id.confirm).performClick();
        // Drains the start caused by the first tap, so the next assertNull sees only what the
        // repeated tap produced.
        shadowOf(yssm).getNextStartedActivity();

        yssm.findViewById(R.id.confirm).performClick();

        assertNull(shadowOf(yssm).getNextStartedActivity());
        // isClickAgree is still true from the first tap when the second tap starts nothing.
        assertTrue(Constants.isClickAgree);
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // commit writes synchronously, unlike apply, so the value is stored before setup runs the
        // activity's creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("person", Context.MODE_PRIVATE)
                .edit().putBoolean("yssm", true).commit();

        Activity yssm = launch();

        assertEquals(splashActivity.class.getName(), shadowOf(yssm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yssm.isFinishing());
        // With the dialog skipped, isClickAgree keeps the false that reset gave it.
        assertFalse(Constants.isClickAgree);
    }
}
