/*
 * Runs the launch path with empty preferences. The launcher intent comes from the package manager,
 * and each activity class is loaded by name from its intent's component. After Splash hands off,
 * the reached screen is built with the intent it was given. The test then checks that this screen
 * is MainActivity, with its action bar's custom view and every listed view present.
 */
package com.cyrimex.ovulation.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrimex.ovulation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does: resolves the manifest's launcher activity, runs it until
 * Splash's fade ends and opens the screen that it routes to, then prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesDateEntryWhenNothingIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null here would mean no launcher activity is declared, and the test would fail at
        // getComponent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Lets Splash's delayed hand-off run before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("Started " + splash.getLocalClassName() + ", reached " + reached.getLocalClassName());

        assertEquals(MainActivity.class, reached.getClass());
        assertNotNull(((AppCompatActivity) reached).getSupportActionBar().getCustomView());
        // Each id must resolve in the reached screen's inflated layout, including the banner ad
        // view.
        for (int id : new int[]{R.id.chooseDateLayout, R.id.dateEditText, R.id.cycle, R.id.blooding,
                R.id.calc, R.id.art, R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.adView}) {
            assertNotNull(reached.findViewById(id));
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException for an unknown name, and ClassCastException if the class
        // is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
