/*
 * Shows each prayer's stored correction in its field and, on save, writes all five fields back as
 * ints to the default SharedPreferences before closing the screen.
 */
package com.ralviza.jadwalsholat.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.Constant;

import unnamed.BaseActivity;

/**
 * Edits the minutes added to (or, when negative, taken from) each computed prayer time.
 */
public class SettingCorrectionActivity extends BaseActivity {
    /**
     * KEYS and FIELDS are parallel arrays in which index i pairs a preference key with its
     * EditText, from Fajr to Isha, so both must keep the same length and order.
     */
    private static final String[] KEYS = {Constant.fajr_manual_correction_pref_key,
            Constant.dhuhr_manual_correction_pref_key, Constant.asr_manual_correction_pref_key,
            Constant.maghrib_manual_correction_pref_key, Constant.ishaa_manual_correction_pref_key};
    private static final int[] FIELDS = {R.id.edt_subuh, R.id.edt_dzuhur, R.id.edt_ashar, R.id.edt_magrib, R.id.edt_isyak};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_correction);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        for (int i = 0; i < KEYS.length; i++)
            ((EditText) findViewById(FIELDS[i])).setText(String.valueOf(preferences.getInt(KEYS[i], 0)));

        findViewById(R.id.btn_save).setOnClickListener(view -> {
            SharedPreferences.Editor editor = preferences.edit();
            for (int i = 0; i < KEYS.length; i++) {
                String text = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
                // An empty or lone "-" field counts as no correction.
                editor.putInt(KEYS[i], text.matches("-?\\d+") ? Integer.parseInt(text) : 0);
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // finish can follow immediately.
            editor.apply();
            finish();
        });
    }
}
