/*
 * Shows a landscape list of prayer schedules for 30 consecutive days starting today, for the
 * location saved in preferences. onCreate binds the views, picks the automatic or manual
 * coordinates, and builds a ScheduleAdapter over the schedules field before anything is in it. It
 * then calls loadSchedule, which fills that field and posts a redraw. That posted redraw is what
 * makes the rows appear.
 */
package com.ralviza.jadwalsholat.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.JadwalHarian;
import com.ralviza.jadwalsholat.model.UserLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.LanguageHelper;
import unnamed.Preferences;
import unnamed.ScheduleAdapter;

public class Jadwal30Activity extends BaseActivity implements ScheduleAdapter.Listener {

    public ImageView backButton;

    public Context context;
    public Handler handler;
    public RecyclerView scheduleList;
    public TextView infoText;

    public UserLocation userLocation;
    /**
     * Shared with the adapter. Each loadSchedule call appends 30 entries and never clears it
     * first.
     */
    public List schedules = new ArrayList<>();
    public ScheduleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_jadwal_30);

        context = getBaseContext();
        handler = new Handler();
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        scheduleList = findViewById(R.id.lv_jadwal);
        infoText = findViewById(R.id.txt_info);

        // Get the current location
        userLocation = new UserLocation();
        // The auto-location flag decides which saved coordinate pair feeds every schedule. Only
        // latitude and longitude are set here.
        if (Preferences.isAutoLocation(context)) {
            userLocation.setLatitude(Preferences.getAutoLatitude(context));
            userLocation.setLongitude(Preferences.getAutoLongitude(context));
        } else {
            userLocation.setLatitude(Preferences.getManualLatitude(context));
            userLocation.setLongitude(Preferences.getManualLongitude(context));
        }

        scheduleList.setItemAnimator(new DefaultItemAnimator());
        scheduleList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ScheduleAdapter(context, schedules, this);
        scheduleList.setAdapter(adapter);

        // Must run after the adapter is attached, because it ends by notifying that adapter.
        loadSchedule();
    }

    /**
     * Row taps do nothing on this screen.
     */
    @Override
    public void onItemClick(int id) {
    }

    @Override
    public void onResume() {
        super.onResume();
        LanguageHelper.applyLanguage(getBaseContext(), this);
    }

    public final void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    public final void loadSchedule() {
        Calendar calendar = Calendar.getInstance();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored string must equal a CalculationMethodEnum constant name, because valueOf
        // throws IllegalArgumentException otherwise. AUTO's value is the default when nothing is
        // stored.
        CalculationMethodEnum method = CalculationMethodEnum
                .valueOf(preferences.getString("calculation_method", CalculationMethodEnum.AUTO.getValue()));

        // Each day gets its own clone because the same calendar is then advanced. Without the
        // clone, every entry would share one instance ending a day past the last entry. Adding to
        // DAY_OF_MONTH rolls over month and year ends, so the last day of a month is followed by
        // the first of the next.
        for (int i = 0; i < 30; i++) {
            schedules.add(new JadwalHarian((Calendar) calendar.clone(), userLocation, method));

            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The Handler was created in onCreate, so the redraw runs on the main thread after the
        // current work finishes.
        handler.post(() -> notifyAdapter());
    }
}
