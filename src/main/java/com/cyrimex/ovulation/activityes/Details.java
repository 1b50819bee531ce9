package com.cyrimex.ovulation.activityes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrimex.ovulation.R;

/**
 * Explains how the fertile window is worked out.
 */
public class Details extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deatails);
    }
}
