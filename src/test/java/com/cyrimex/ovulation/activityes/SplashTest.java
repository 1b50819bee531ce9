/*
 * Checks where Splash sends the user for a stored cycle start, and what it writes back. routeFrom
 * stores a start, builds Splash and advances the main looper two seconds so that the delayed
 * hand-off runs, then returns the started screen's class. stored reads the start back afterwards.
 * The cycle of 27 is written once and kept across all four cases.
 */
package com.cyrimex.ovulation.activityes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyrimex.ovulation.utilites.SharedPreferenceUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final long DAY = 86400000L;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void routesByStoredStart() {
        // A 28-day cycle is stored as 27.
        SharedPreferenceUtilities.setLongData("cycle", 27, context);
        long start = System.currentTimeMillis() - 7 * DAY;
        assertEquals(Result.class.getName(), routeFrom(start));
        // Seven days into a 27-day cycle, the start is kept as it was.
        assertEquals(start, stored());

        start = System.currentTimeMillis() - 40 * DAY;
        assertEquals(Result.class.getName(), routeFrom(start));
        // A start 40 days back is past one cycle, so it moves forward by exactly one cycle, to 13
        // days ago.
        assertEquals(start + 27 * DAY, stored());

        // The first day past the cycle starts the next one at day 1, not day 0.
        assertEquals(Result.class.getName(), routeFrom(System.currentTimeMillis() - 27 * DAY));
        // Adding a day and dividing gives 1 only if the new start is less than a day before now.
        assertEquals(1, (System.currentTimeMillis() - stored() + DAY) / DAY);

        // A start 60 days back sends the user to date entry, and the stored start is cleared to 0.
        assertEquals(MainActivity.class.getName(), routeFrom(System.currentTimeMillis() - 60 * DAY));
        assertEquals(0, stored());
    }

    private String routeFrom(long savedTime) {
        SharedPreferenceUtilities.setLongData("savedTime", savedTime, context);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Two seconds covers the delay before Splash starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        return next.getComponent().getClassName();
    }

    private long stored() {
        // The -1 default tells a missing key apart from the 0 written when the start is cleared.
        return SharedPreferenceUtilities.getLongData("savedTime", context, -1);
    }
}
