/*
 * Collects the date of the last period, the cycle length and the number of bleeding days, checks
 * them, and hands them to the result screen through shared preferences. onCreate finds the views
 * and sets the click handlers, then starts three background tasks: the notification permission
 * check, an in-app review request and an update check. The date picker writes the picked moment
 * into the time field and the date fields, and calculate() reads time together with the two text
 * fields, so a date must be picked before calculating. Other buttons open a details screen or
 * store pages in a browser.
 */
package com.cyrimex.ovulation.activityes;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.cyrimex.ovulation.R;
import com.cyrimex.ovulation.utilites.AdsUtilities;
import com.cyrimex.ovulation.utilites.PermissionUtilities;
import com.cyrimex.ovulation.utilites.SharedPreferenceUtilities;

import java.util.Calendar;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MainActivity
  extends AppCompatActivity
{
  private Button app1;
  private Button app2;
  private Button app3;
  private Button app4;
  private Button art;
  private Button calc;
  private EditText editBlooding;
  private TextView editDate;
  private EditText editCycle;
  /**
   * Year, month and day of the last picked date, set only by the picker callback. The month here
   * counts from 1 because Joda does, while the picker itself passes months counted from 0, so the
   * third month arrives as 2 and is stored as 3.
   */
  public int day = 0;
  public int month = 0;
  public int year = 0;
  /**
   * Milliseconds of the picked date. It stays 0 until a date is picked, and calculate() compares
   * it with the current time.
   */
  long time = 0;
  private CardView mChooseDateLayout;
  private ReviewManager reviewManager;
  /**
   * True between onCreate and onDestroy. The update callback checks it because the callback can
   * arrive after the screen is destroyed, when a dialog can no longer be shown.
   */
  private boolean isActive = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, so the default title
    // is hidden and only the custom toolbar layout set next is drawn. requireNonNull throws at
    // once if the theme gives no action bar.
    Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.custom_toolbar);
    isActive = true;
    AdView adView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    // This call only asks the shared AdsUtilities instance to load an ad. calculate() later asks
    // the same instance to show it.
    AdsUtilities.getInstance().loadFullScreenAd(MainActivity.this);
    reviewManager = ReviewManagerFactory.create(this);

    mChooseDateLayout = findViewById(R.id.chooseDateLayout);
    app1 = findViewById(R.id.app1);
    app2 = findViewById(R.id.app2);
    app3 = findViewById(R.id.app3);
    app4 = findViewById(R.id.app4);
    art = findViewById(R.id.art);
    calc = findViewById(R.id.calc);
    editDate = findViewById(R.id.dateEditText);
    editCycle = findViewById(R.id.cycle);
    editBlooding = findViewById(R.id.blooding);


    calc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        calculate();
      }
    });

    mChooseDateLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDatePickerDialog(editDate);
      }
    });


    art.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(MainActivity.this, Details.class);
        startActivity(intent);
      }
    });

    app1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyrimex.pregnancy"));
        startActivity(browserIntent);
      }
    });

    app2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rqeeqa.periodcalculator"));
        startActivity(browserIntent);
      }
    });

    app3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.magazine.best_magazine"));
        startActivity(browserIntent);
      }
    });

    app4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rqeeqa.wheightcalculator"));
        startActivity(browserIntent);
      }
    });

    // These three run after all listeners are set. Each returns at once, and the review and update
    // checks answer later through task callbacks.
    checkNotificationPermission();
    showInAppReview();
    checkUpdateApp();
  }

  /**
   * Opens a picker preset to today. The picked value reaches the rest of the class only through
   * the callback, which also writes the formatted date into tView.
   */
  public void showDatePickerDialog(final TextView tView) {
    Calendar calendar = Calendar.getInstance();

    DatePickerDialog datePickerDialog = new DatePickerDialog(MainActivity.this,
      new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

          // A fresh Calendar keeps the current time of day, so the stored time is the picked date
          // at the moment of picking, not midnight. The elapsed-day count in calculate() depends on this.
          Calendar cal = Calendar.getInstance();
          cal.set(Calendar.YEAR, year);
          cal.set(Calendar.MONTH, month);
          cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
          time = cal.getTimeInMillis();
          DateTime dateTime = new DateTime(time);

          DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMMM, yyyy");
          // Only this text is checked for emptiness in calculate(), so its presence is what stands
          // for a picked date.
          tView.setText(formatter.print(dateTime));

          MainActivity.this.year = dateTime.getYear();
          MainActivity.this.month = dateTime.getMonthOfYear();
          MainActivity.this.day = dateTime.getDayOfMonth();

        }
      },
      calendar.get(Calendar.YEAR),
      calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH));

    datePickerDialog.show();
  }

  /**
   * Runs the checks in order and stops at the first failing one, showing a toast. Only when every
   * check passes are the values stored and the result screen started.
   */
  public void calculate() {
    if (editDate.getText().toString().isEmpty()) {
      Toast.makeText(getBaseContext(), "لم تقم باداخال التاريخ", Toast.LENGTH_LONG).show();
    } else if (editCycle.getText().toString().isEmpty()) {
      Toast.makeText(getBaseContext(), "لم تقم باداخال المدة بين الدورتين", Toast.LENGTH_LONG).show();
    } else if (editBlooding.getText().toString().isEmpty()) {
      Toast.makeText(getBaseContext(), "لم تقم باداخال فترة نزول الدم المعتاد", Toast.LENGTH_LONG).show();
    } else if (Integer.parseInt(editBlooding.getText().toString()) + 1 >= Integer.parseInt(editCycle.getText().toString())) {
      Toast.makeText(getBaseContext(), "لا يمكن ان يكون فترة النزيف اكبر أو تساوي المدة بين الدورتين !", Toast.LENGTH_LONG).show();
    } else if (time > Calendar.getInstance().getTimeInMillis()) {
      Toast.makeText(getBaseContext(), "يرجى اختيار تاريخ في الماضي !", Toast.LENGTH_LONG).show();
    } else if (((Calendar.getInstance().getTimeInMillis() - time + 1000 * 60 * 60 * 24) / (1000 * 60 * 60 * 24))
      > Long.parseLong(editCycle.getText().toString()) - 1) {
      Toast.makeText(getBaseContext(), "التاريخ المدخل ابعد من المدة بين دورتين !", Toast.LENGTH_LONG).show();
    } else {
      long cycle = Long.parseLong(editCycle.getText().toString());
      long blooding = Long.parseLong(editBlooding.getText().toString());
      SharedPreferenceUtilities.setLongData("savedTime", time, this);
      // The cycle is stored one less than entered, the same bound used by the elapsed-day check
      // above. Anything reading this key gets the reduced value.
      SharedPreferenceUtilities.setLongData("cycle", cycle - 1, this);
      SharedPreferenceUtilities.setLongData("blooding", blooding, this);
      AdsUtilities.getInstance().showInterstitialAd(MainActivity.this);
      // Preferences are written before Result starts, so a screen reading these keys on creation
      // sees this calculation.
      startActivity(new Intent(this, Result.class));
    }
  }


  public void checkNotificationPermission() {

    // The notification permission is checked at runtime only from API 33 on. On older versions the
    // flag is set on without asking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // The request code 100 is passed along with the permission to PermissionUtilities. The flag
      // stores only the answer returned at this call.
      if (PermissionUtilities.isPermissionGranted(this, PermissionUtilities.POST_NOTIFICATIONS, 100)) {
        setNotificationOn();

      } else {
        Toast.makeText(this.getApplicationContext(), "لم يتم منح اذن استلام اشعارات", Toast.LENGTH_SHORT).show();
        setNotificationOff();
      }

    } else {
      setNotificationOn();
    }
  }

  public void setNotificationOff() {
    // The flag is kept under the key isNotificationOn in the application context. This class only
    // writes it.
    SharedPreferenceUtilities.setBooleanData("isNotificationOn", false, MainActivity.this.getApplicationContext());
  }

  public void setNotificationOn() {
    SharedPreferenceUtilities.setBooleanData("isNotificationOn", true, MainActivity.this.getApplicationContext());

  }

  /**
   * Runs on every onCreate. The library decides whether the review sheet actually appears, the
   * empty listener ignores how the flow ends, and a failed request is dropped without any message.
   */
  public void showInAppReview() {
    Task<ReviewInfo> request = reviewManager.requestReviewFlow();
    request.addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        // We can get the ReviewInfo object
        ReviewInfo reviewInfo = task.getResult();
        Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
        flow.addOnCompleteListener(task2 -> {

        });
      }
    });
  }

  public void checkUpdateApp() {
    AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

    Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

    // Only a success listener is attached, so a failed lookup shows nothing.
    appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
        if (isActive) {
          new AlertDialog.Builder(MainActivity.this)
            .setTitle("يتوفر تحديث")
            .setMessage("يتوفر تحديث جديد للتطبيق ، يرجى التحديث")
            .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyrimex.ovulation"));
                startActivity(browserIntent);
              }

            })
            .setNegativeButton(R.string.not_now, null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Cleared before super.onDestroy so that a late update callback sees the screen as gone.
    isActive = false;
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Only the action_dev item opens the developer page. Returning false in every case leaves the
    // event to default handling.
    if (item.getItemId() == R.id.action_dev) {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/"));
      startActivity(browserIntent);
    }
    return false;
  }
}
