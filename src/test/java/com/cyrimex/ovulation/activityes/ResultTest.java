/*
 * Checks the result screen against preferences written before it starts. start stores a cycle
 * start, a 27-day cycle and 5 bleeding days, builds Result and idles the main looper. Tests then
 * read the text views, or click buttons and read the started intents. Dates are compared as
 * dd-MM-yyyy strings in the default locale, and all are derived from one start time taken seven
 * days back.
 */
package com.cyrimex.ovulation.activityes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyrimex.ovulation.R;
import com.cyrimex.ovulation.utilites.SharedPreferenceUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    private final Context context = RuntimeEnvironment.getApplication();

    private Result start(long savedTime) {
        // Written before the activity is built, so that its creation reads these values.
        SharedPreferenceUtilities.setLongData("savedTime", savedTime, context);
        SharedPreferenceUtilities.setLongData("cycle", 27, context);
        SharedPreferenceUtilities.setLongData("blooding", 5, context);
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private static String text(Result result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCycleFromStoredValues() {
        long start = System.currentTimeMillis() - 7 * DAY;
        Result result = start(start);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The cycle ends at the start plus the stored 27 days.
        long end = start + 27 * DAY;

        // Seven full days have passed and the count is one-based, so it shows 8.
        assertEquals("8", text(result, R.id.dayCount));
        // 20 days less the moments since the start was stored: the partial day is dropped.
        assertEquals(context.getString(R.string.remaining_days, 19), text(result, R.id.still));
        assertEquals(context.getString(R.string.your_current_days, 8), text(result, R.id.yourCurrentDay));
        assertEquals(format.format(new Date(start)), text(result, R.id.startDate));
        assertEquals(format.format(new Date(start)), text(result, R.id.lastPeriodTv));
        assertEquals(format.format(new Date(end)), text(result, R.id.endDate));
        assertEquals(format.format(new Date()), text(result, R.id.todayDate));
        // With the end at start + 27 days, the window opens at end − 18 = start + 9 days, which is
        // day 10 of the cycle.
        assertEquals(format.format(new Date(end - 18 * DAY)), text(result, R.id.ovlStartDate));
        // end − 14 = start + 13 days.
        assertEquals(format.format(new Date(end - 14 * DAY)), text(result, R.id.ovlExitDate));
        // end − 12 = start + 15 days, so the window covers seven dates, from day 10 to day 16.
        assertEquals(format.format(new Date(end - 12 * DAY)), text(result, R.id.ovlEndDate));
    }

    @Test
    public void changeDateAndAppButtonsOpenTheirScreens() {
        Result result = start(System.currentTimeMillis() - 7 * DAY);
        result.findViewById(R.id.changeDateLyt).performClick();
        Intent change = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), change.getComponent().getClassName());
        // Together, the two flags start MainActivity in a fresh task, so Result is not left behind
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, change.getFlags());

        int[] buttons = {R.id.app1, R.id.app2, R.id.app3, R.id.app4};
        String[] apps = {"com.sampledev.pregnancy", "com.sampleapps.periodcalculator", "com.magazine.best_magazine", "com.sampleapps.wheightcalculator"};
        for (int i = 0; i < buttons.length; i++) {
            result.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(result).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + apps[i], view.getDataString());
        }
    }
}
