/*
 * Portrait settings screen that loads current preferences into its widgets and writes each change
 * back immediately, with no separate save step. It covers an auto/manual location toggle that
 * hides or shows the manual setup button, a compass correction slider, and four spinners for
 * calculation method, Asr method, ring mode and Hijri day correction. The spinners store positions
 * through paired index converters, so each list's item order must match its converter pair. Two
 * buttons open the manual location screen, closing this one, or the correction screen.
 */
package com.ralviza.jadwalsholat.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.AsrCalculationEnum;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.RingMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CompassOffset;
import unnamed.LanguageHelper;
import unnamed.Preferences;

public class SettingActivity extends BaseActivity {
    public ImageView backButton;
    public Button correctionButton;
    public Button setupLocationButton;
    public ToggleButton locationToggle;
    public SeekBar compassSeekBar;
    public TextView compassInfo;

    public Context context;
    public String cityName;
    public double latitude = 0;
    public double longitude = 0;
    public double elevation = 0;
    /**
     * Shift between seek bar progress and compass correction: progress equals correction plus 60.
     * So progress 0 means -60 degrees and progress 60 means no correction.
     */
    public int compassOffset = 60;

    public Spinner calcMethodSpinner;
    public Spinner asrMethodSpinner;
    public Spinner ringModeSpinner;
    public Spinner hijriSpinner;

    /**
     * Item order here is what the index converters below rely on.
     */
    public List methodItems = new ArrayList();
    public List asrItems = new ArrayList();
    public List ringItems = new ArrayList();
    public List correctionItems = new ArrayList();

    public ArrayAdapter methodAdapter;
    public ArrayAdapter asrAdapter;
    public ArrayAdapter ringAdapter;
    public ArrayAdapter correctionAdapter;

    private void onBackClick(View view) {
        finish();
    }

    // Click listener for the setup location button
    private void openManual(View view) {
        Intent manualIntent = new Intent(getBaseContext(),
                ManualActivity.class);
        startActivity(manualIntent);
        finish();
    }

    public final void openCorrection(View view) {
        // Start setting correction activity
        Intent intent = new Intent(getBaseContext(), SettingCorrectionActivity.class);
        startActivity(intent);
    }

    public final void hideSetupButton() {
        setupLocationButton.setVisibility(View.GONE);
    }

    public final void showSetupButton() {
        setupLocationButton.setVisibility(View.VISIBLE);
    }

    /**
     * isChecked is the new checked state. True means auto location and hides the manual setup
     * button.
     */
    public final void onLocationToggled(CompoundButton compoundButton, boolean isChecked) {
        // The new state is saved first, then the setup button follows it.
        Preferences.setAutoLocation(context, isChecked);
        if (isChecked)
            hideSetupButton();
        else
            showSetupButton();
    }

    /**
     * Static forwarders that the anonymous spinner listeners call with the enclosing activity.
     */
    public static CalculationMethodEnum toCalculationMethod(SettingActivity activity, int index) {
        return activity.indexToMethod(index);
    }

    public static AsrCalculationEnum toAsrCalculation(SettingActivity activity, int index) {
        return activity.indexToAsr(index);
    }

    public static RingMode toRingMode(SettingActivity activity, int index) {
        return activity.indexToRingMode(index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_setting);

        // The application context is used for preferences, the compass toggle and the spinner
        // adapters.
        context = getApplicationContext();
        locationToggle = findViewById(R.id.tgl_lokasi);
        setupLocationButton = findViewById(R.id.btn_setup_location);
        correctionButton = findViewById(R.id.btn_correction);
        compassInfo = findViewById(R.id.txt_compass_correction_info);
        compassSeekBar = findViewById(R.id.seek_compass);
        backButton = findViewById(R.id.img_back);
        calcMethodSpinner = findViewById(R.id.spn_calc_method);
        asrMethodSpinner = findViewById(R.id.spn_asr_method);
        ringModeSpinner = findViewById(R.id.spn_ring_mode);
        hijriSpinner = findViewById(R.id.spn_hijri_correction);

        backButton.setOnClickListener(this::onBackClick);

        // These eleven labels must stay in the same order as the cases 0 to 10 in indexToMethod
        // and methodToIndex.
        methodItems.add(getString(R.string.setting_method_auto));
        methodItems.add(getString(R.string.setting_method_ims));
        methodItems.add(getString(R.string.setting_method_mwl));
        methodItems.add(getString(R.string.setting_method_isna));
        methodItems.add(getString(R.string.setting_method_egypt));
        methodItems.add(getString(R.string.setting_method_makkah));
        methodItems.add(getString(R.string.setting_method_karachi));
        methodItems.add(getString(R.string.setting_method_uoif));
        methodItems.add(getString(R.string.setting_method_tehran));
        methodItems.add(getString(R.string.setting_method_jafari));
        methodItems.add(getString(R.string.setting_method_qatar));

        // Position 0 is Standard and position 1 is Hanafi, matching asrToIndex and indexToAsr.
        asrItems.add(getString(R.string.setting_asr_calculation_standard));
        asrItems.add(getString(R.string.setting_asr_calculation_hanafi));

        // Position 0 is ringtone and position 1 is media player, matching ringModeToIndex and
        // indexToRingMode.
        ringItems.add(getString(R.string.setting_ring_ringtone));
        ringItems.add(getString(R.string.setting_ring_media));

        // Corrections -2 to 2, where position equals correction plus 2. The selection listener
        // parses the label back into the stored int.
        correctionItems.add("-2");
        correctionItems.add("-1");
        correctionItems.add("0");
        correctionItems.add("1");
        correctionItems.add("2");

        methodAdapter = new ArrayAdapter(context, R.layout.spinner_item, methodItems);
        asrAdapter = new ArrayAdapter(context, R.layout.spinner_item, asrItems);
        ringAdapter = new ArrayAdapter(context, R.layout.spinner_item, ringItems);
        correctionAdapter = new ArrayAdapter(context, R.layout.spinner_item, correctionItems);

        calcMethodSpinner.setAdapter(methodAdapter);
        asrMethodSpinner.setAdapter(asrAdapter);
        ringModeSpinner.setAdapter(ringAdapter);
        hijriSpinner.setAdapter(correctionAdapter);

        if (Preferences.isAutoLocation(context))
            hideSetupButton();
        else
            showSetupButton();

        cityName = Preferences.getLocationName(context);

        latitude = Preferences.getManualLatitude(context);
        longitude = Preferences.getManualLongitude(context);
        elevation = Preferences.getManualAltitude(context);

        // ToggleButton on change listener
        locationToggle.setChecked(Preferences.isAutoLocation(context));
        // Attached after setChecked, so loading the saved state does not trigger a write back.
        locationToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onLocationToggled(compoundButton, isChecked));

        // Example: a stored correction of -10 gives progress 50. The listener is attached
        // afterwards, so this initial setProgress is not saved back.
        compassSeekBar.setProgress(CompassOffset.getCorrection() + compassOffset);
        compassInfo.setText(CompassOffset.getCorrection() +
                " " + getString(R.string.setting_degree));
        compassSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: dragging to progress 75 stores a correction of 15 and shows "15" plus
                // the degree label.
                int corrected = progress - compassOffset;
                CompassOffset.setCorrection(corrected);
                compassInfo.setText(CompassOffset.getCorrection() +
                        " " + getString(R.string.setting_degree));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Set the listener for the setup location button
        setupLocationButton.setOnClickListener(view -> openManual(view));
        correctionButton.setOnClickListener(view -> openCorrection(view));

        calcMethodSpinner.setSelection(methodToIndex(Preferences.getCalculationMethod(this)));
        calcMethodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                // The position goes through indexToMethod, so any index outside 0 to 10 is saved
                // as AUTO.
                Preferences.setCalculationMethod(SettingActivity.this,
                        SettingActivity.toCalculationMethod(SettingActivity.this, position));
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {

            }
        });

        asrMethodSpinner.setSelection(asrToIndex(Preferences.getAsrCalculation(this)));
        asrMethodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                Preferences.setAsrCalculation(SettingActivity.this,
                        SettingActivity.toAsrCalculation(SettingActivity.this, position));
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {

            }
        });

        ringModeSpinner.setSelection(ringModeToIndex(Preferences.getRingMode(this)));
        ringModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                Preferences.setRingMode(SettingActivity.this,
                        SettingActivity.toRingMode(SettingActivity.this, position));
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {

            }
        });

        hijriSpinner.setSelection(correctionToIndex(Preferences.getHijriCorrection(context)));
        hijriSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                // The chosen label is parsed back into a number; for example, position 0 holds
                // "-2" and stores -2.
                Preferences.setHijriCorrection(context, Integer.valueOf((String) correctionItems.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LanguageHelper.applyLanguage(getBaseContext(), this);
    }

    /**
     * Any value other than STANDARD maps to position 1, the Hanafi label.
     */
    public final int asrToIndex(AsrCalculationEnum asr) {
        if (asr.equals(AsrCalculationEnum.STANDARD))
            return 0;
        else
            return 1;
    }

    public final AsrCalculationEnum indexToAsr(int index) {
        if (index == 0)
            return AsrCalculationEnum.STANDARD;
        else
            return AsrCalculationEnum.HANAFI;
    }

    /**
     * Checked in spinner order. A method matching none of these falls back to position 0, the Auto
     * label.
     */
    public final int methodToIndex(CalculationMethodEnum method) {
        if (method.equals(CalculationMethodEnum.AUTO))
            return 0;

        if (method.equals(CalculationMethodEnum.IMS))
            return 1;

        if (method.equals(CalculationMethodEnum.MWL))
            return 2;

        if (method.equals(CalculationMethodEnum.ISNA))
            return 3;

        if (method.equals(CalculationMethodEnum.EGYPT))
            return 4;

        if (method.equals(CalculationMethodEnum.MAKKAH))
            return 5;

        if (method.equals(CalculationMethodEnum.KARACHI))
            return 6;

        if (method.equals(CalculationMethodEnum.UOIF))
            return 7;

        if (method.equals(CalculationMethodEnum.TEHRAN))
            return 8;

        if (method.equals(CalculationMethodEnum.JAFARI))
            return 9;

        if (method.equals(CalculationMethodEnum.QATAR))
            return 10;

        return 0;
    }

    /**
     * Inverse of methodToIndex. Unknown positions default to AUTO.
     */
    public final CalculationMethodEnum indexToMethod(int index) {
        switch (index) {
            case 0: return CalculationMethodEnum.AUTO;
            case 1: return CalculationMethodEnum.IMS;
            case 2: return CalculationMethodEnum.MWL;
            case 3: return CalculationMethodEnum.ISNA;
            case 4: return CalculationMethodEnum.EGYPT;
            case 5: return CalculationMethodEnum.MAKKAH;
            case 6: return CalculationMethodEnum.KARACHI;
            case 7: return CalculationMethodEnum.UOIF;
            case 8: return CalculationMethodEnum.TEHRAN;
            case 9: return CalculationMethodEnum.JAFARI;
            case 10: return CalculationMethodEnum.QATAR;
            default: return CalculationMethodEnum.AUTO;
        }
    }

    /**
     * Any mode other than RINGTONE maps to position 1, the media player label.
     */
    public final int ringModeToIndex(RingMode mode) {
        if (mode.equals(RingMode.RINGTONE))
            return 0;
        else
            return 1;
    }

    /**
     * Any position other than 0 is treated as MEDIA_PLAYER.
     */
    public final RingMode indexToRingMode(int index) {
        if (index == 0)
            return RingMode.RINGTONE;
        else
            return RingMode.MEDIA_PLAYER;
    }

    /**
     * Maps a stored correction to its spinner position. Zero and every value outside -2 to 2 land
     * on position 2, the "0" label; for example, 3 returns 2.
     */
    public final int correctionToIndex(int correction) {
        switch (correction) {
            case -2: return 0;
            case -1: return 1;
            case 1: return 3;
            case 2: return 4;
        }

        return 2;
    }
}
