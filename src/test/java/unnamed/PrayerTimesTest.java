/*
 * Robolectric tests for prayer time calculation. They cover reference schedules, the method that
 * AUTO picks, per-country offsets, the asr rule, time zone parsing and the finder for the current
 * and next schedule rows. day() builds noon on a date in the default zone, so the calendar date
 * holds for any offset up to twelve hours. assertClock moves each result into the place's own zone
 * and compares hours and minutes within two minutes. Settings are written straight into the
 * default shared preferences under the keys the calculation reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.model.AsrCalculationEnum;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.Jadwal;
import com.ralviza.jadwalsholat.model.JadwalType;
import com.ralviza.jadwalsholat.model.PrayerTime;
import com.ralviza.jadwalsholat.model.UserLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    static final UserLocation JAKARTA = new UserLocation("Jakarta", 8, 106.8272, -6.1754, "7");
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.context);
    }

    static Calendar day(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so two calls for the same date give equal
        // instants.
        calendar.clear();
        calendar.set(year, month - 1, date, 12, 0);
        return calendar;
    }

    /** Clock times at the place: imsyakiyah, subuh, terbit, dzuhur, ashar, magrib, isyak ("-" = not checked), within 2 min. */
    static void assertClock(PrayerTimes times, UserLocation place, String... expected) {
        Calendar[] actual = {times.getImsyakiyah(), times.getSubuh(), times.getTerbit(), times.getDzuhur(),
                times.getAshar(), times.getMagrib(), times.getIsyak()};
        for (int i = 0; i < 7; i++) {
            if (expected[i].equals("-")) continue;
            // Setting the zone changes only how the fields are read, not the instant, so
            // HOUR_OF_DAY below is the clock time at the place.
            actual[i].setTimeZone(PrayerTimes.zoneOf(place.getZonaWaktuId()));
            String[] hm = expected[i].split(":");
            int minutes = actual[i].get(Calendar.HOUR_OF_DAY) * 60 + actual[i].get(Calendar.MINUTE);
            // For example, 04:40 checked against "04:41" gives 280 against 281, a difference of 1,
            // which is within tolerance.
            int diff = Math.abs(minutes - (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1])));
            assertTrue("slot " + i + ": " + JadwalTextFormatter.format(actual[i]) + " vs " + expected[i], diff <= 2);
        }
    }

    @Test
    public void jakartaMatchesKemenagSchedule() {
        // Kemenag's Jakarta schedule for 1 Ramadan 1445 (12 March 2024): 20/18 degrees, 2 min ihtiyat.
        assertClock(new PrayerTimes(day(2024, 3, 12), JAKARTA, CalculationMethodEnum.IMS), JAKARTA,
                "04:31", "04:41", "-", "12:04", "15:10", "18:10", "19:19");
    }

    @Test
    public void isnaAndUmmAlQuraMatchReferenceTimes() {
        // Reference times of the published methods (ISNA 15/15; Umm al-Qura 18.5, Isha 90 min).
        UserLocation newYork = new UserLocation("New York", 10, -74.006, 40.7128, "America/New_York");
        // The New York zone is given as a zone id, while Jakarta and Makkah use hour offsets as
        // text.
        assertClock(new PrayerTimes(day(2024, 6, 21), newYork, CalculationMethodEnum.ISNA), newYork,
                "03:35", "03:45", "05:25", "12:59", "16:58", "20:31", "22:11");
        UserLocation makkah = new UserLocation("Makkah", 1, 39.8262, 21.4225, "3");
        assertClock(new PrayerTimes(day(2024, 1, 15), makkah, CalculationMethodEnum.MAKKAH), makkah,
                "05:31", "05:41", "07:01", "12:30", "15:38", "17:59", "19:29");
    }

    @Test
    public void autoUsesStoredCountryOrIms() {
        Calendar date = day(2024, 6, 21);
        UserLocation newYork = new UserLocation("New York", 10, -74.006, 40.7128, "-4");
        // With no stored country code, AUTO falls back to IMS, so the two subuh instants match
        // exactly.
        preferences.edit().remove("country_code").commit();
        assertEquals(new PrayerTimes(date, newYork, CalculationMethodEnum.IMS).getSubuh().getTimeInMillis(),
                new PrayerTimes(date, newYork, CalculationMethodEnum.AUTO).getSubuh().getTimeInMillis());
        // A stored "US" makes AUTO compute the same isyak as ISNA.
        preferences.edit().putString("country_code", "US").commit();
        assertEquals(new PrayerTimes(date, newYork, CalculationMethodEnum.ISNA).getIsyak().getTimeInMillis(),
                new PrayerTimes(date, newYork, CalculationMethodEnum.AUTO).getIsyak().getTimeInMillis());
        // Country codes resolve in both lower and upper case.
        assertEquals(CalculationMethodEnum.UOIF, CalculationMethodResolver.resolve("fr"));
        assertEquals(CalculationMethodEnum.MWL, CalculationMethodResolver.resolve("NL"));
    }

    @Test
    public void countryOffsetsMoveTheirSlots() {
        // Offsets are a JSON map from a country code to seven comma-separated minute values. "ID"
        // has no entry, so the first result is unshifted; per the assertions, "MY" moves subuh by
        // -1, dzuhur by +1, magrib by 0 and isyak by +3.
        preferences.edit().putString("country_specific_offsets", "{\"MY\":\"-1, -1, 1, -1, 0, 0, 3\"}")
                .putString("country_code", "ID").commit();
        PrayerTimes plain = new PrayerTimes(day(2024, 3, 12), JAKARTA, CalculationMethodEnum.IMS);
        preferences.edit().putString("country_code", "MY").commit();
        PrayerTimes shifted = new PrayerTimes(day(2024, 3, 12), JAKARTA, CalculationMethodEnum.IMS);
        // minutesBetween truncates toward zero; the shifts still read as whole minutes because
        // both runs share the same seconds.
        assertEquals(-1, minutesBetween(plain.getSubuh(), shifted.getSubuh()));
        assertEquals(1, minutesBetween(plain.getDzuhur(), shifted.getDzuhur()));
        assertEquals(0, minutesBetween(plain.getMagrib(), shifted.getMagrib()));
        assertEquals(3, minutesBetween(plain.getIsyak(), shifted.getIsyak()));
    }

    @Test
    public void asrFollowsStoredShadowRule() {
        // The asr rule comes from stored preferences, not from the method passed in. At Jakarta,
        // Hanafi gives 16:21, about 71 minutes after the standard 15:10.
        Preferences.setAsrCalculation(AppContext.context, AsrCalculationEnum.HANAFI);
        assertClock(new PrayerTimes(day(2024, 3, 12), JAKARTA, CalculationMethodEnum.IMS), JAKARTA,
                "-", "-", "-", "-", "16:21", "-", "-");
        Preferences.setAsrCalculation(AppContext.context, AsrCalculationEnum.STANDARD);
        assertClock(new PrayerTimes(day(2024, 3, 12), JAKARTA, CalculationMethodEnum.IMS), JAKARTA,
                "-", "-", "-", "-", "15:10", "-", "-");
    }

    @Test
    public void zoneIsHoursTextOrZoneIdOrDeviceZone() {
        TimeZone device = TimeZone.getDefault();
        try {
            // "7" is read as hours from UTC and "Asia/Jakarta" as a zone id. Both mean UTC+7, so
            // subuh is the same instant.
            long hours = at("7"), id = at("Asia/Jakarta");
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
            assertEquals(hours, id);
            // A null zone falls back to the device zone, set to Jakarta just above, which gives
            // the same instant again.
            assertEquals(hours, at(null));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    private long at(String zone) {
        UserLocation place = new UserLocation("Jakarta", 8, 106.8272, -6.1754, zone);
        return new PrayerTimes(day(2024, 3, 12), place, CalculationMethodEnum.IMS).getSubuh().getTimeInMillis();
    }

    @Test
    public void prayerTimeTextShowsTheCalendarMonthAndTheHourOfDay() {
        PrayerTime ashar = new PrayerTime();
        ashar.setTime(new GregorianCalendar(2024, Calendar.MARCH, 12, 15, 10, 5));
        // The text uses the one-based month and the 24-hour hour with unpadded fields, so March
        // prints as 3 and 5 seconds as "5".
        assertEquals("12/3/2024 15:10:5", ashar.getTimeSholatKeren());
    }

    @Test
    public void finderAfterLastPrayerTurnsToTomorrowsFirst() {
        // Every row is in the past, so nothing is current. findFirst returns the first row, and
        // the next index wraps to 0.
        List<Jadwal> rows = Arrays.asList(row(JadwalType.imsyakiyah, -5), row(JadwalType.subuh, -4), row(JadwalType.isyak, -1));
        assertNull(PrayerTimes.finder.findCurrent(rows));
        assertSame(rows.get(0), PrayerTimes.finder.findFirst(rows));
        assertEquals(0, PrayerTimes.finder.findNextIndex(rows));

        List<Jadwal> midday = Arrays.asList(row(JadwalType.subuh, -4), row(JadwalType.ashar, 2), row(JadwalType.isyak, 5));
        // findCurrent returns the first row still ahead (ashar, two hours from now), not the one
        // last passed, and findNextIndex points at that same row.
        assertSame(midday.get(1), PrayerTimes.finder.findCurrent(midday));
        assertEquals(1, PrayerTimes.finder.findNextIndex(midday));
    }

    private static Jadwal row(JadwalType type, int hoursFromNow) {
        // Each row's time is now plus the given hours, and its second calendar is a copy one day
        // later.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DATE, 1);
        return new Jadwal(type, today, tomorrow, true, false);
    }

    private static long minutesBetween(Calendar from, Calendar to) {
        return (to.getTimeInMillis() - from.getTimeInMillis()) / 60000;
    }
}
