/*
 * Drives a whole app start on Robolectric, screen after screen. start turns an intent into a
 * built, resumed activity, idles the main looper, and dumps what the user would see through
 * print's recursive walk of the view tree. launch chains these by asking the newest screen for the
 * activity it started, until one starts nothing.
 */
package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lgpv.kdimuz.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does, on Robolectric: the launcher activity first, then each screen that the app
 * opens. Agrees in the consent dialog, lets the splash ad end, and prints every screen it reaches.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The package manager's launcher intent is used, so the first screen is whichever activity
        // the manifest marks as the launcher entry.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(intent);
        // Assumes the first screen shows a view with id confirm; this tap is what makes that
        // screen start the next one.
        activity.findViewById(R.id.confirm).performClick();
        // Each screen is asked only for the activities it started itself, so the loop ends when
        // the latest screen starts nothing.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(intent);
            // Four seconds of simulated time let timed work, such as the splash ad running out,
            // post its follow-up start before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // The component's class name becomes an Activity type; asSubclass throws
        // ClassCastException if the target is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible, so
        // isShown in print gives real answers.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== screen: " + type.getName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // Hidden views are skipped with their whole subtree, since isShown is false for any view
        // below a hidden ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof android.webkit.WebView) {
            System.out.println("   web page: " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
