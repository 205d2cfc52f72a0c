/*
 * Opens the alarm settings screen for one schedule type. The type comes from the required
 * "jadwaltype" extra and the optional "besok" flag. Both are passed to AlarmPagerAdapter, whose
 * pages are shown in a ViewPager with a styled TitlePageIndicator.
 */
package com.ralviza.jadwalsholat.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.viewpager.widget.ViewPager;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.JadwalType;
import com.viewpagerindicator.TitlePageIndicator;

import unnamed.AlarmPagerAdapter;
import unnamed.BaseActivity;
import unnamed.LanguageHelper;

public class ActivitySettingAlarm extends BaseActivity {
    public final String className = ActivitySettingAlarm.class.getName();
    public Context context;
    public ViewPager viewPager;
    public TitlePageIndicator titleIndicator;
    public AlarmPagerAdapter pagerAdapter;
    public Handler handler;
    public JadwalType jadwalType;
    /**
     * Comes from the "besok" extra and stays false when that extra is absent.
     */
    public boolean forTomorrow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_setting_alarm);

        context = getBaseContext();
        handler = new Handler();

        // Without an intent, or without the "jadwaltype" extra, the screen closes before any view
        // is bound.
        if (getIntent() == null) {
            finish();
            return;
        } else if (getIntent().getStringExtra("jadwaltype") == null) {
            finish();
            return;
        } else {
            // valueOf throws IllegalArgumentException when the extra is not exactly a JadwalType
            // constant name.
            jadwalType = JadwalType.valueOf(getIntent().getStringExtra("jadwaltype"));
            forTomorrow = getIntent().getBooleanExtra("besok", false);
        }




        // Locate the viewpager
        viewPager = findViewById(R.id.viewpager);

        // Locate the ViewPagerIndicator
        titleIndicator = findViewById(R.id.indicator);


        // Set the pager adapter into the ViewPager
        pagerAdapter = new AlarmPagerAdapter(this.getSupportFragmentManager(), jadwalType, forTomorrow);
        // The indicator must be bound after the adapter is set, because it reads its page titles
        // through the ViewPager.
        viewPager.setAdapter(pagerAdapter);

        // Bind the title indicator to the ViewPager
        titleIndicator.setViewPager(viewPager);
        titleIndicator.setTextColor(getResources().getColor(R.color.txt_coklat));
        titleIndicator.setFooterColor(getResources().getColor(R.color.kuning));
        titleIndicator.setBackgroundColor(getResources().getColor(R.color.bg_kiri));

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // scaledDensity includes the user's font scale. At a value of 2.0 the indicator text is 44
        // px and the footer padding is 24 px.
        float density = metrics.scaledDensity;
        titleIndicator.setTextSize(22 * density);
        titleIndicator.setSelectedColor(getResources().getColor(R.color.txt_coklat));
        titleIndicator.setFooterIndicatorPadding(12 * density);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The language is applied on every resume, so a change made on another screen shows when
        // the user returns here.
        LanguageHelper.applyLanguage(getBaseContext(), this);
    }
}
