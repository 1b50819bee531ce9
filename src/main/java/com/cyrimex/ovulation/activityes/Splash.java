/*
 * Shows a fading-in splash image and, when the fade ends, picks the next screen from the stored
 * cycle start. It goes to MainActivity when no start is stored, or when the start is more than two
 * cycles old, in which case it clears the start first. Otherwise it goes to Result, after moving
 * the start forward one cycle if the current cycle has run out. Each branch clears the task, so
 * Back never returns to the splash.
 */
package com.cyrimex.ovulation.activityes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;
import com.cyrimex.ovulation.R;
import com.cyrimex.ovulation.utilites.SharedPreferenceUtilities;

public class Splash extends Activity {
    private ImageView splash;
    private Animation fadeIn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splash = findViewById(R.id.splash);
        // Initializes the Mobile Ads SDK at launch, before Result loads its banner.
        MobileAds.initialize(this);

        long now = System.currentTimeMillis();

        long savedTime = SharedPreferenceUtilities.getLongData("savedTime", getApplicationContext(), 0);
        long cycle = SharedPreferenceUtilities.getLongData("cycle", getApplicationContext(), 28);
        // Same day count as Result, so 0.5 days elapsed is day 1; it is computed once here and
        // read later in the fade callback.
        long passedDays = (now - savedTime + 86400000) / 86400000;

        fadeIn = AnimationUtils.loadAnimation(this,R.anim.fade_in_enter);
        splash.startAnimation(fadeIn);

        // Routing waits until the fade finishes, so the splash stays visible for the whole
        // animation.
        fadeIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // A savedTime of 0 means no start date is stored, so the user is sent to
                // MainActivity to enter one.
                if (savedTime == 0){
                    startActivity(new Intent(Splash.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    overridePendingTransition(R.anim.push_up_enter,R.anim.push_up_exit);
                }else if(passedDays > cycle*2){
                    SharedPreferenceUtilities.setLongData("savedTime",0,getApplicationContext());
                    startActivity(new Intent(Splash.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    overridePendingTransition(R.anim.push_up_enter,R.anim.push_up_exit);
                }
                else if (passedDays > cycle){
                    // Moves the start forward by cycle days, so with cycle 28 day 29 becomes day 1
                    // and day 40 becomes day 12. This shift happens only once per launch.
                    SharedPreferenceUtilities.setLongData("savedTime",savedTime + (cycle*86400000),getApplicationContext());
                    // Result reads the shifted savedTime, so it shows the day within the new
                    // cycle.
                    startActivity(new Intent(Splash.this,Result.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    overridePendingTransition(R.anim.push_up_enter,R.anim.push_up_exit);
                }else {
                    // From day 1 up to the cycle length, the stored start is used unchanged.
                    startActivity(new Intent(Splash.this,Result.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    overridePendingTransition(R.anim.push_up_enter,R.anim.push_up_exit);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
