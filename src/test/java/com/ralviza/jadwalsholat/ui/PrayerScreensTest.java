/*
 * Robolectric tests for the thirty-day schedule screen and the settings screens. Before each test,
 * a manual Jakarta location and the IMS method are stored. today() computes the current day's
 * times for a fixed Jakarta UserLocation with IMS. Comparing its results before and after a
 * settings change shows whether the screen wrote the preference that the calculation reads.
 * minutes() turns the gap between two instants into whole minutes, truncating toward zero.
 */
package com.ralviza.jadwalsholat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.UserLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.GregorianFormatter;
import unnamed.PrayerTimes;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class PrayerScreensTest {
    private final Context context = AppContext.context;
    private final UserLocation jakarta = new UserLocation("Jakarta", 8, 106.8272, -6.1754, "7");

    @Before
    public void manualJakarta() {
        // Automatic location is switched off, so the manual coordinates written next are the
        // stored position in effect.
        Preferences.setAutoLocation(context, false);
        Preferences.setManualLatitude(context, -6.1754);
        Preferences.setManualLongitude(context, 106.8272);
        Preferences.setCalculationMethod(context, CalculationMethodEnum.IMS);
    }

    private PrayerTimes today() {
        return new PrayerTimes(Calendar.getInstance(), jakarta, CalculationMethodEnum.IMS);
    }

    private static long minutes(Calendar before, Calendar after) {
        // Integer division truncates toward zero, so a gap of 90 seconds gives 1 and a gap of
        // minus 90 seconds gives -1.
        return (after.getTimeInMillis() - before.getTimeInMillis()) / 60000;
    }

    @Test
    public void thirtyDayScreenListsThirtyDaysFromToday() {
        // The screen's location has no zone of its own, so the times are in the device's zone.
        TimeZone device = TimeZone.getDefault();
        // The zone is restored in finally, so a failing assertion does not leave later tests
        // running in Jakarta time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            showsThirtyDays();
        } finally {
            TimeZone.setDefault(device);
        }
    }

    private void showsThirtyDays() {
        Jadwal30Activity activity = Robolectric.buildActivity(Jadwal30Activity.class).setup().get();
        // Idling lets work the activity posted during setup finish before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.lv_jadwal);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(30, adapter.getItemCount());

        // A view holder is created and bound by hand, because the last row need not be on screen.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 29);
        Calendar last = Calendar.getInstance();
        // Row 29 is today plus 29 days, the last of the thirty listed.
        last.add(Calendar.DATE, 29);
        assertEquals(GregorianFormatter.format(last), ((TextView) row.itemView.findViewById(R.id.txt_tanggal)).getText());
        // Only the shape of the time and an hour from 03 to 05 are checked, since the exact subuh
        // shifts through the year.
        assertTrue(((TextView) row.itemView.findViewById(R.id.txt_subuh)).getText().toString().matches("0[3-5]:\\d\\d"));
    }

    @Test
    public void asrChosenOnSettingsMovesAshar() {
        Calendar before = today().getAshar();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Spinner asr = activity.findViewById(R.id.spn_asr_method);
        // Index 1 of the asr spinner is taken to be the Hanafi rule, as the assertion message
        // below says.
        asr.setSelection(1);
        // One second of looper time lets the spinner's selection callback run and save the choice.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        long later = minutes(before, today().getAshar());
        // Hanafi asr uses a longer shadow length, so at Jakarta it falls between half an hour and
        // two hours after the standard time.
        assertTrue("Hanafi asr is later by " + later, later > 30 && later < 120);
    }

    @Test
    public void correctionEnteredMovesItsPrayer() {
        PrayerTimes before = today();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_correction).performClick();
        // The correction screen is opened by intent; the test reads that intent back and builds
        // the activity from it, so any extras travel along.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingCorrectionActivity.class.getName(), opened.getComponent().getClassName());

        SettingCorrectionActivity activity = Robolectric.buildActivity(SettingCorrectionActivity.class, opened).setup().get();
        ((EditText) activity.findViewById(R.id.edt_magrib)).setText("-3");
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());
        PrayerTimes after = today();
        assertEquals(-3, minutes(before.getMagrib(), after.getMagrib()));
        // Subuh stays unchanged, which shows the correction moved only the prayer whose field was
        // edited.
        assertEquals(0, minutes(before.getSubuh(), after.getSubuh()));
    }
}
