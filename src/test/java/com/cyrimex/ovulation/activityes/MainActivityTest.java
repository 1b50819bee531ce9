/*
 * Drives the date-entry screen under Robolectric as a user would: each test builds MainActivity,
 * picks a date, fills the cycle and bleeding fields, and presses calculate or a link. It then
 * checks toasts, stored preferences and the intents the screen started. The helpers are meant for
 * this order: start first, then pick or pickDaysAgo, then enter. Work posted to the main looper,
 * such as task listeners, runs only when the looper is idled, so checks come after an idle.
 */
package com.cyrimex.ovulation.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyrimex.ovulation.R;
import com.cyrimex.ovulation.utilites.SharedPreferenceUtilities;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the same application context the app uses, so preference reads here see the app's
     * writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        // setup runs create, start and resume; the idle then runs posted work such as the update
        // check's listeners.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Opens the date picker from the card and picks the date.
    private static void pick(MainActivity activity, int year, int month, int day) {
        activity.findViewById(R.id.chooseDateLayout).performClick();
        // The click must have opened a DatePickerDialog, or this cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based here, as in Calendar.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Negative days give a future date, so -1 is tomorrow; Calendar.add carries over month and
     * year ends.
     */
    private static void pickDaysAgo(MainActivity activity, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        pick(activity, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Empty strings are set as they are, so they reach the screen's empty-field checks.
     */
    private static void enter(MainActivity activity, String cycle, String blooding) {
        ((EditText) activity.findViewById(R.id.cycle)).setText(cycle);
        ((EditText) activity.findViewById(R.id.blooding)).setText(blooding);
        activity.findViewById(R.id.calc).performClick();
    }

    @Test
    public void pickedDateShowsAndSetsFields() {
        MainActivity activity = start();
        pick(activity, 2024, Calendar.MARCH, 5);
        assertEquals("05 March, 2024", ((TextView) activity.findViewById(R.id.dateEditText)).getText().toString());
        assertEquals(2024, activity.year);
        // Calendar.MARCH is 2, but the screen keeps the month one-based, so it reads 3.
        assertEquals(3, activity.month);
        assertEquals(5, activity.day);
    }

    @Test
    public void goodInputSavesCycleAndOpensResult() {
        MainActivity activity = start();
        pickDaysAgo(activity, 3);
        enter(activity, "28", "5");
        // The stored start must equal the time that the screen computed from the picked date.
        assertEquals(activity.time, SharedPreferenceUtilities.getLongData("savedTime", context, 0));
        // A 28-day cycle entered is stored as 27, while the bleeding days are stored as entered.
        assertEquals(27, SharedPreferenceUtilities.getLongData("cycle", context, 0));
        assertEquals(5, SharedPreferenceUtilities.getLongData("blooding", context, 0));
        assertEquals(Result.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachWrongInputShowsItsMessageAndStays() {
        // Granted, so that no permission request is started either.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = start();
        // No date has been picked yet, so the date check is the one that fails.
        enter(activity, "28", "5");
        assertEquals("لم تقم باداخال التاريخ", ShadowToast.getTextOfLatestToast());
        pickDaysAgo(activity, 3);
        enter(activity, "", "5");
        assertEquals("لم تقم باداخال المدة بين الدورتين", ShadowToast.getTextOfLatestToast());
        enter(activity, "28", "");
        assertEquals("لم تقم باداخال فترة نزول الدم المعتاد", ShadowToast.getTextOfLatestToast());
        // 27 days of bleeding against a 28-day cycle is rejected, the case one day short of the
        // entered cycle.
        enter(activity, "28", "27");
        assertEquals("لا يمكن ان يكون فترة النزيف اكبر أو تساوي المدة بين الدورتين !", ShadowToast.getTextOfLatestToast());
        pickDaysAgo(activity, -1);
        enter(activity, "28", "5");
        assertEquals("يرجى اختيار تاريخ في الماضي !", ShadowToast.getTextOfLatestToast());
        // For this screen, a start 27 days back already lies past a 28-day cycle.
        pickDaysAgo(activity, 27);
        enter(activity, "28", "5");
        assertEquals("التاريخ المدخل ابعد من المدة بين دورتين !", ShadowToast.getTextOfLatestToast());
        // None of the six attempts started a screen, because any started intent would be queued
        // here.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void artMenuAndAppButtonsOpenTheirScreens() {
        MainActivity activity = start();
        activity.findViewById(R.id.art).performClick();
        // Each getNextStartedActivity call takes the oldest started intent off the queue, so every
        // click is read before the next one.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        // Building Details from the same intent checks that its screen can be created and its
        // layout inflated.
        Robolectric.buildActivity(Details.class, details).setup();

        int[] buttons = {R.id.app1, R.id.app2, R.id.app3, R.id.app4};
        String[] apps = {"com.cyrimex.pregnancy", "com.rqeeqa.periodcalculator", "com.magazine.best_magazine", "com.rqeeqa.wheightcalculator"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + apps[i], view.getDataString());
        }

        // The PopupMenu only supplies an empty Menu for the activity's options menu to be inflated
        // into.
        PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.art));
        activity.onCreateOptionsMenu(popup.getMenu());
        activity.onOptionsItemSelected(popup.getMenu().findItem(R.id.action_dev));
        assertEquals("https://developer.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void notificationPermissionIsStored() {
        MainActivity activity = start();
        assertFalse(notificationOn());
        assertEquals("لم يتم منح اذن استلام اشعارات", ShadowToast.getTextOfLatestToast());
        // Because the permission is not granted, the first start requests it with code 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Grants the permission and builds a fresh activity, which must then store the flag as on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start();
        assertTrue(notificationOn());
    }

    private boolean notificationOn() {
        // Reads the file directly and defaults to false, so a flag that was never written counts
        // as off.
        return context.getSharedPreferences("ovulation", Context.MODE_PRIVATE).getBoolean("isNotificationOn", false);
    }

    @Test
    public void availableUpdateShowsPromptThatOpensStorePage() {
        MainActivity activity = start();
        // No update is reported by default, so no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUpdateManager.setUpdateAvailable(true);
        try {
            activity = start();
        } finally {
            // Reset in finally because the flag is static and would otherwise carry over to later
            // starts.
            AppUpdateManager.setUpdateAvailable(false);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.not_now), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the store intent started by the click's posted work is queued before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrimex.ovulation",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
