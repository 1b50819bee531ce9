/*
 * Shows the current cycle from three stored values: the start time savedTime in epoch
 * milliseconds, the cycle length and the bleeding length in days. onCreate reads them and derives
 * the day number, the days left and the cycle end. It also computes an ovulation window counted
 * back from the cycle end and writes every value into text views. It then fills two DecoView arc
 * charts and rotates a day counter and an egg marker to matching angles; the counter text's own
 * rotation starts only after the counter's rotation ends. Tapping the change-date layout restarts
 * MainActivity in a cleared task, and four buttons each open a fixed web link.
 */
package com.cyrimex.ovulation.activityes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.cyrimex.ovulation.R;
import com.cyrimex.ovulation.utilites.SharedPreferenceUtilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class Result extends AppCompatActivity {

    private TextView tvStartDate,
            tvEndDate,
            tvStill,
            tvTodayDate,
            tvLastDate,
            tvDayCount,
            tvYourCurrentDay,
            tvOvlStartDate,
            tvOvlExitDate,
            tvOvlEndDate;
    private RelativeLayout
            changeDateLyt,
            eggLyt,
            todayCountLyt,
            todayCountText;
    private Button app1,
            app2,
            app3,
            app4;
    /**
     * Formats dates as a two-digit day, two-digit month and four-digit year joined by dashes, in
     * the device locale; every date shown on this screen goes through it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private Animation mDayCountRotation;
    /**
     * Built only inside the day counter's end callback, so it stays null until that first rotation
     * has finished.
     */
    private Animation mDayTextRotation;
    private Animation mEggRotation;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseInAppMessaging mInAppMessaging;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Both calls throw if the theme supplies no action bar; the custom toolbar layout is shown
        // in place of the default title.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.custom_toolbar);

        // Load ad
        AdView adView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // text views
        tvStartDate = findViewById(R.id.startDate);//startDate
        tvEndDate = findViewById(R.id.endDate);//endDate
        tvLastDate = findViewById(R.id.lastPeriodTv);//startDate
        tvTodayDate = findViewById(R.id.todayDate);//todayDate
        tvStill = findViewById(R.id.still);//days still left
        tvDayCount = findViewById(R.id.dayCount);//passed days
        // layouts
        todayCountLyt = findViewById(R.id.todayCountLyt);
        todayCountText = findViewById(R.id.todayCountText);
        changeDateLyt = findViewById(R.id.changeDateLyt);
        eggLyt = findViewById(R.id.eggLyt);
        tvYourCurrentDay = findViewById(R.id.yourCurrentDay);
        app1 = findViewById(R.id.app1);
        app2 = findViewById(R.id.app2);
        app3 = findViewById(R.id.app3);
        app4 = findViewById(R.id.app4);

        tvOvlStartDate = findViewById(R.id.ovlStartDate);
        tvOvlExitDate = findViewById(R.id.ovlExitDate);
        tvOvlEndDate = findViewById(R.id.ovlEndDate);

        // Splash routes here only when savedTime is nonzero and at most two cycles old, after
        // moving it forward one cycle if the current cycle has run out.
        long savedTime = SharedPreferenceUtilities.getLongData("savedTime", getApplicationContext(), 0);
        long cycle = SharedPreferenceUtilities.getLongData("cycle", getApplicationContext(), 28);
        long blooding = SharedPreferenceUtilities.getLongData("blooding", getApplicationContext(), 5);

        long now = System.currentTimeMillis();

        // Adding one day before dividing makes the start day count as day 1: 2.5 days after
        // savedTime gives (2.5 + 1) / 1 = 3 after truncation, and 0.4 days gives 1. 86400000 is
        // the number of milliseconds in a day.
        int passedDays = (int) ((now - savedTime + 86400000) / 86400000);
        Date startDate = new Date(savedTime);
        String startDateString = dateFormat.format(startDate);
        // cycle is a long, so this product uses long arithmetic; with cycle 28 the end falls
        // exactly 28 days after the start.
        long endDateMils = savedTime + (86400000 * cycle);
        Date endDate = new Date(endDateMils);
        String endDateString = dateFormat.format(endDate);
        // The cast truncates toward zero, so 25.5 days left shows 25; once now is more than a full
        // day past the cycle end, the value turns negative.
        int stillDays = (int) ((endDateMils - now) / 86400000);//now and endTime
        // The window is counted back from the cycle end, not forward from the start: with cycle 28
        // these three dates fall 10, 14 and 16 days after savedTime, six days from first to last.
        Date ovlStartDate = new Date(endDateMils-(86400000*18));
        String ovlStartDateString = dateFormat.format(ovlStartDate);
        Date ovlExitDate = new Date(endDateMils-(86400000*14));
        String ovlExitDateString = dateFormat.format(ovlExitDate);
        Date ovlEndDate = new Date(endDateMils-(86400000*12));
        String ovlEndDateString = dateFormat.format(ovlEndDate);
        // Days from the start to the first day of the window, 10 for cycle 28; it sets the start
        // angle of the egg arc below.
        int remainingDaysToOvl = (int) (cycle-18);
        Date today = new Date(now);
        String todayString = dateFormat.format(today);


        tvDayCount.setText(String.valueOf(passedDays));
        // The remaining_days string is used as a format and must hold one specifier that accepts
        // the int stillDays.
        tvStill.setText(String.format(getString(R.string.remaining_days), stillDays));
        tvStartDate.setText(startDateString);
        tvLastDate.setText(startDateString);
        tvEndDate.setText(endDateString);
        tvTodayDate.setText(todayString);
        tvOvlStartDate.setText(ovlStartDateString);
        tvOvlExitDate.setText(ovlExitDateString);
        tvOvlEndDate.setText(ovlEndDateString);
        tvYourCurrentDay.setText(getString(R.string.your_current_days, passedDays));

        // Elapsed share of the cycle in percent: day 7 of 28 gives 25. The float cast avoids
        // integer division, and past the cycle length the value goes above 100.
        float progress = (float) passedDays / cycle * 100f;
        // ovulation day as a percentage of the cycle
        float progressEgg = (float) (cycle - 14) / cycle * 100f;

        int backSeriesColor = ContextCompat.getColor(getApplicationContext(), R.color.colorGray);
        int chartProgressColor = ContextCompat.getColor(getApplicationContext(), R.color.colorChartProgress);
        int chartPeriodColor = ContextCompat.getColor(getApplicationContext(), R.color.colorChartBlood);
        int chartOvulationColor = ContextCompat.getColor(getApplicationContext(), R.color.colorChartOvum);
        DecoView arcView1 = findViewById(R.id.dynamicArcView);
        DecoView arcView2 = findViewById(R.id.dynamicArcViewGreen);

        // The full gray track starts hidden, and the show event below reveals it.
        SeriesItem seriesGray = new SeriesItem.Builder(backSeriesColor)
                .setRange(0, 100, 100)
                .setInitialVisibility(false)
                .build();
        SeriesItem seriesChartProgress = new SeriesItem.Builder(chartProgressColor)
                .setRange(0, 100,progress)
                .build();
        // The range runs from 0 to cycle, so the filled part is the bleeding days' share of the
        // cycle, for example 5 of 28.
        SeriesItem seriesPeriod = new SeriesItem.Builder(chartPeriodColor)
                .setRange(0, cycle, blooding)
                .build();
        // Fixed at 6 of cycle, matching the six days between the ovulation start and end dates
        // computed above.
        SeriesItem seriesOvulation = new SeriesItem.Builder(chartOvulationColor)
                .setRange(0, cycle, 6)
                .build();
        // number view
        arcView1.addSeries(seriesGray);
        arcView1.addSeries(seriesChartProgress);
        arcView1.addSeries(seriesPeriod);

        // egg view
        arcView2.addSeries(seriesOvulation);

        // Each view gets its own show event; both wait one second and run for two seconds, so the
        // two charts appear together.
        DecoEvent seriesAnim = new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(1000)
                .setDuration(2000)
                .build();
        DecoEvent eggSeriesAnim = new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(1000)
                .setDuration(2000)
                .build();
        arcView1.addEvent(seriesAnim);
        arcView2.addEvent(eggSeriesAnim);

        // start the ovulation arc at the ovulation window start; the main arc spans 350 degrees
        arcView2.configureAngles(360, (int) (360*remainingDaysToOvl/cycle));
        arcView1.configureAngles(360-10, 180);

        // rotate the day counter around its center to the current day
        mDayCountRotation = new RotateAnimation(0, 360 * progress / 100f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // Two seconds of linear rotation. Fill-after keeps the counter at its final angle instead
        // of snapping back; day 7 of 28 ends at 90 degrees.
        mDayCountRotation.setDuration(2000);
        mDayCountRotation.setInterpolator(new LinearInterpolator());
        mDayCountRotation.setFillAfter(true);
        todayCountLyt.startAnimation(mDayCountRotation);
        // The end callback chains the text rotation so it begins only after the counter stops. It
        // reads progress from onCreate, so that variable must stay effectively final.
        mDayCountRotation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // rotate the text back so it stays upright
                mDayTextRotation = new RotateAnimation(0,-360*progress/100f,Animation.RELATIVE_TO_SELF,.5f,
                        Animation.RELATIVE_TO_SELF,.5f);
                // Runs for one second, and fill-after holds the final angle; for day 7 of 28 that
                // is -90 degrees.
                mDayTextRotation.setDuration(1000);
                mDayTextRotation.setInterpolator(new LinearInterpolator());
                mDayTextRotation.setFillAfter(true);
                todayCountText.startAnimation(mDayTextRotation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

        // rotate the egg marker to the ovulation day
        mEggRotation = new RotateAnimation(0,360*progressEgg/100f,Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.5f);
        // A 10 ms duration makes the egg marker jump to its angle almost at once; cycle 28 gives
        // 50 percent, which is 180 degrees.
        mEggRotation.setDuration(10);
        mEggRotation.setInterpolator(new LinearInterpolator());
        mEggRotation.setFillAfter(true);
        eggLyt.startAnimation(mEggRotation);

        // Initializes the default Firebase app before the in-app messaging, analytics and
        // messaging instances below are fetched.
        FirebaseApp.initializeApp(this);
        mInAppMessaging = FirebaseInAppMessaging.getInstance();
        mInAppMessaging.setAutomaticDataCollectionEnabled(true);
        mInAppMessaging.setMessagesSuppressed(false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // Logs an event named engagement_party with an empty parameter bundle each time this
        // screen is created.
        mFirebaseAnalytics.logEvent("engagement_party", new Bundle());

        // Subscribes the device to the ovulation topic for push messages; this repeats on every
        // creation of the screen.
        FirebaseMessaging.getInstance().subscribeToTopic("ovulation");
        changeDateLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NEW_TASK with CLEAR_TASK removes this screen and anything else in the task, so
                // Back from MainActivity cannot return here.
                startActivity(new Intent(Result.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        app1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four buttons builds an ACTION_VIEW intent for its own fixed link and
                // lets the system choose the app that opens it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.pregnancy"));
                startActivity(i);
            }
        });
        app2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.periodcalculator"));
                startActivity(i);
            }
        });
        app3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.magazine.best_magazine"));
                startActivity(i);
            }
        });
        app4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.wheightcalculator"));
                startActivity(i);
            }
        });
    }
}
