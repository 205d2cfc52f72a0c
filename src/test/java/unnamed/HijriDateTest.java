/*
 * Robolectric tests that convert Gregorian dates to Hijri ones. day() takes a one-based month and
 * turns it into Calendar's zero-based month. The tests check known dates, the day count to the
 * next holiday, the last day of a month before the crescent is seen, and the stored manual
 * correction. The conversions take a Context because the correction they apply is read from the
 * default preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HijriDateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Calendar day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month - 1, dayOfMonth);
    }

    @Test
    public void knownGregorianDatesGiveTheirHijriDates() {
        // 1 Ramadan 1445 = 11 March 2024, the label FadeTextListener and the share text show
        assertEquals("Ithnin, 1 Ramadhan 1445H", HijriDate.formatHijriWithDay(day(2024, 3, 11)));
        HijriDate muharram = HijriDate.fromCalendar(day(2024, 7, 7), context);
        assertEquals(1446, muharram.getYear());
        assertEquals(1, muharram.getMonth());
        assertEquals(1, muharram.getDate());
    }

    @Test
    public void countsDaysToTheNextHoliday() {
        // 1 March 2024 is 20 Sha'ban 1445 (checked first: a broken date would never reach a
        // holiday); the next holiday is the start of Ramadan on 11 March
        Calendar start = day(2024, 3, 1);
        assertEquals(20, HijriDate.toHijriYmd(start, context).getDay());
        HashMap<String, Integer> result = HijriDate.countDaysUntilHoliday(context, start);
        // From 20 Sha'ban, the start of Ramadan is 10 days ahead.
        assertEquals(10, (int) result.get("remaining"));
        assertEquals(R.string.sp_start_of_holy_month, (int) result.get("holiday"));
        // countDaysUntilHoliday advances the calendar it is given in place, leaving it on 11
        // March, the holiday itself.
        assertEquals(11, start.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void dayZeroBelongsToThePreviousMonth() {
        // the new moon of 5 July 2024 precedes 6 July, but its crescent is first seen that evening
        HijriDate lastDay = HijriDate.fromCalendar(day(2024, 7, 6), context);
        assertEquals(12, lastDay.getMonth());
        assertEquals(30, lastDay.getDate());
        assertEquals(1445, lastDay.getYear());
    }

    @Test
    public void hijriCorrectionShiftsTheDayAndRestoresTheCalendar() {
        // A correction of +1 moves 10 March, the day before 1 Ramadan, onto 1 Ramadan, which is
        // month 9.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("manual_correction", 1).commit();
        Calendar tenth = day(2024, 3, 10);
        HijriYmd shifted = HijriDate.toHijriYmd(tenth, context);
        assertEquals(9, shifted.getMonth());
        assertEquals(1, shifted.getDay());
        // Unlike countDaysUntilHoliday, toHijriYmd leaves the caller's calendar on the 10th.
        assertEquals(10, tenth.get(Calendar.DAY_OF_MONTH));
    }
}
