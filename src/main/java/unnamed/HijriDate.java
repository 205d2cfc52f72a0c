/*
 * Converts a Gregorian Calendar day into a Hijri day, month and year by searching for the moon's
 * phases, and finds the Hijri holidays. fromCalendar moves the Calendar to noon and applies the
 * stored day correction. It turns the Calendar into a Julian date, computes the equation of time
 * and an azimuth, and runs the constructor. The constructor brackets and solves for the preceding
 * new moon and then the crescent with MoonCrescentCalc and AstroMath.findRoot. It counts months
 * from authJD and days from the rounded crescent. The static helpers format the result, or step a
 * Calendar forward a day at a time until getHolidayKey returns a nonzero string resource id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.R;

import java.util.Calendar;
import java.util.HashMap;

public class HijriDate {
    public final byte weekday;
    public final int monthsSinceEpoch;
    public final double authJD;
    public final double authTime;
    public final double authWeekDays;
    public final double authDayToHour;
    public final double lunar;
    public final String[] wd2ArabicDigit = {"٠","١","٢","٣","٤","٥","٦","٧","٨","٩","١٠","١١","١٢","١٣","١٤","١٥","١٦","١٧","١٨","١٩","٢٠","٢١","٢٢","٢٣","٢٤","٢٥","٢٦","٢٧","٢٨","٢٩","٣٠","٣١","٣٢","٣٣"};
    public final String[] hijrMonthDets = {"Muharram","Safar","Rabiul Awwal","Rabiul Akhir","Jumadal Ula","Jumadal Akhira","Rajab","Shaaban","Ramadhan","Shawwal","Dhulqaida","Dhulhijja"};
    /**
     * Same order as hijrMonthDets, so month m maps to index m-1.
     */
    public final int[] hijrMonthResIds = {
            R.string.muharram,
            R.string.safar,
            R.string.rabiul_awal,
            R.string.rabiul_akhir,
            R.string.jumadil_awal,
            R.string.jumadil_akhir,
            R.string.rajab,
            R.string.syaban,
            R.string.ramadhan,
            R.string.syawal,
            R.string.dzulqaidah,
            R.string.dzulhizah
    };

    public int hijriYear;
    public int hijriMonth;
    public int hijriDate;
    public Calendar calendar;
    /**
     * One-element out-parameter that AstroMath.findRoot sets to report a failed search; all three
     * findRoot calls share it.
     */
    public final boolean[] bHaveError;
    public final double m_tNewMoon;
    /**
     * Not final because the day-0 branch replaces it with the previous month's crescent.
     */
    public double m_tCrescent;
    public final double m_age;

    public HijriDate(double jd, double timeZone, double azimuth, double equationOfTime)
    {
        this.authJD = 1.9480831284733997E06;
        this.authTime = 0.00034722222222222224;
        this.authWeekDays = 7;
        this.authDayToHour = 3;
        this.lunar = 29.530588861;
        // Shifts jd by (timeZone + 24 - azimuth)/24 days and rounds to a whole day number; e.g. jd
        // 2457279.0, timeZone 3, azimuth 18 gives 0.375 and round(2457279.375) = 2457279.
        int shiftedJd = (int) Math.round(jd + (timeZone + 24 - azimuth)/24);
        weekday = (byte) (shiftedJd % 7);

        double tNewMoonSearch = jd - authWeekDays;

        //find new moon
        MoonCrescentCalc v = new MoonCrescentCalc();
        double v1 = v.calculate(tNewMoonSearch, equationOfTime, 0);
        double v2 = v.calculate(jd, equationOfTime, 0);
        double tCrescentNewMoonSearch = jd;
        double tNewMoonSearch1 = tNewMoonSearch;
        bHaveError = new boolean[1];
        bHaveError[0] = false;
        // Steps back seven days at a time until v1 <= 0 <= v2, so [tNewMoonSearch1,
        // tCrescentNewMoonSearch] brackets a rising zero of mode 0 that findRoot can solve.
        while (!(v1 * v2 <= 0 && v2 >= v1)) {
            tCrescentNewMoonSearch = tNewMoonSearch1;
            tNewMoonSearch1 = tCrescentNewMoonSearch - authWeekDays;
            v2 = v1;
            v1 = v.calculate(tNewMoonSearch1, equationOfTime, 0);
        }
        // authTime is the tolerance; mode 0 solves for the new moon.
        m_tNewMoon = AstroMath.findRoot(v, tNewMoonSearch1, tCrescentNewMoonSearch, equationOfTime, authTime, bHaveError, 0);

        if (!bHaveError[0]) {
            // Mode 8 looks for the crescent within authDayToHour days after the new moon; if the
            // first search failed, m_tCrescent keeps its default of 0.
            m_tCrescent = AstroMath.findRoot(v, m_tNewMoon, m_tNewMoon + authDayToHour, equationOfTime, authTime, bHaveError, 8);
        }
        m_age = jd - m_tNewMoon;

        // The crescent time is shifted back by the corrected constant before rounding, so a larger
        // constant rounds the crescent to an earlier day and raises hijriDate.
        double constant = applyCorrection(jd, 0.2208333333333);
        int tCrescentRound = (int) Math.round(m_tCrescent - constant);

        // Months are counted from authJD in steps of lunar days; e.g. 17453 months gives year 1454
        // and month 17453 % 12 + 1 = 6.
        monthsSinceEpoch = (int) Math.floor((m_tCrescent + 7 - authJD) / lunar);
        // Dividing as double makes floor round negative counts down, e.g. -1 gives year -1.
        hijriYear = (int) Math.floor(monthsSinceEpoch/(double)12);
        hijriMonth = monthsSinceEpoch % 12;
        // Java's % keeps the sign, so -1 % 12 = -1 becomes 11 and then month 12.
        if(hijriMonth < 0) hijriMonth += 12;
        hijriMonth += 1;

        // The crescent day itself yields 0; e.g. shiftedJd 2457280 with tCrescentRound 2457279
        // gives day 1.
        hijriDate = shiftedJd - tCrescentRound;
        // Logs intermediate values for these two day numbers only.
        if(shiftedJd == 2457279 || shiftedJd == 2457280) {
            Log.d("XCALENDAR", "jd:" + jd + ",constant:" + constant + ",jdShifted0h:" + shiftedJd + ",tCrescentRound:" + tCrescentRound + ",tCrescent:" + m_tCrescent + ",hijri:" + hijriDate);
        }
        // day 0 belongs to the previous month: recompute from the previous crescent
        if(hijriDate == 0) {
            // Starts one lunar month before the found new moon and searches the same three-day
            // window for that month's crescent.
            tNewMoonSearch = m_tNewMoon - lunar;
            m_tCrescent = AstroMath.findRoot(v, tNewMoonSearch, tNewMoonSearch + authDayToHour, equationOfTime, authTime, bHaveError, 8);
            tCrescentRound = (int) Math.round(m_tCrescent - constant);
            hijriDate = shiftedJd - tCrescentRound;
            if(shiftedJd == 2457279 || shiftedJd == 2457280) {
                Log.d("XCALENDAR", "jd2:" + jd + ":" + shiftedJd + ":" + tCrescentRound + ":" + m_tCrescent + ":" + hijriDate);
            }
            hijriMonth -= 1;
            // Month 1 wraps to 12 of the year before.
            if(hijriMonth == 0) { hijriMonth = 12; hijriYear -= 1; }
        }

    }

    /**
     * Applies every step whose threshold jd exceeds, cumulatively and in ascending order; e.g. jd
     * 2457200 passes six steps: 0.2208333 + 0.134 - 0.015 - 0.207 - 0.237 + 0.26 + 0.065, which
     * returns 0.2208333.
     */
    public double applyCorrection(double jd, double constant){
        //corrections
        if(jd > 2429373) constant += 0.134;
        if(jd > 2448332) constant -= 0.015;
        if(jd > 2456600) constant -= 0.207;
        if(jd > 2456836) constant -= 0.237;
        if(jd > 2456925) constant += 0.26;
        if(jd > 2457190) constant += 0.065;
        if(jd > 2457279) constant -= 0.27;
        if(jd > 2465164) constant += 0.088;
        if(jd > 2466994) constant = constant + 0.346 + 0.096;
        if(jd > 2472812) constant -= 0.254;
        if(jd > 2472841) constant += 0.097;
        if(jd > 2484890) constant += 0.006;
        return constant;
    }

    /**
     * Returns a string resource id, or 0 when the day is no holiday; callers use 0 to mean no
     * holiday, so months 2, 4, 5, 6 and 11 always give 0.
     */
    public static int getHolidayKey(int hijriMonth, int hijriDate, int weekday) {
        int key = 0;
        switch (hijriMonth) {
            case 9:
                if(hijriDate == 27) return R.string.sp_lailatul_qadr;
                if(hijriDate == 1) return R.string.sp_start_of_holy_month;
                break;
            case 10:
                if(hijriDate == 1) return R.string.sp_eid_fitri;
                break;
            case 12:
                if(hijriDate == 9) return R.string.sp_arafa;
                if(hijriDate == 10) return R.string.sp_eid_adha;
                if(hijriDate == 11 || hijriDate == 12 || hijriDate == 13) return R.string.sp_tasyriq;
                break;
            case 1:
                if(hijriDate == 1) return R.string.sp_new_year;
                if(hijriDate == 10) return R.string.sp_asyuro;
                break;
            case 3:
                if(hijriDate == 11 || hijriDate == 12) return R.string.sp_maulid_nabi;
                break;
            case 7:
                // Checked before day 27; with Calendar.DAY_OF_WEEK values, 6 is FRIDAY, so this
                // matches a Friday among days 1 to 6.
                if (weekday == 6 && hijriDate < 7)
                    return R.string.sp_lailatul_raghaib;
                if(hijriDate == 27) return R.string.sp_lailatul_miraj;
                break;
            case 8:
                if(hijriDate == 14 || hijriDate == 15) return R.string.sp_nisfu_syaban;
                break;
        }

        return key;
    }

    public static HijriDate fromCalendar(Calendar calendar, Context context) {
        // Mutates the caller's Calendar: the hour stays at 12 after returning, and the stored
        // object is the same instance.
        calendar.set(Calendar.HOUR_OF_DAY,12);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference shifts the computed day by whole days and is undone before returning; the
        // default 0 leaves the date unchanged.
        int manualCorrection = sharedPreferences.getInt("manual_correction", 0);
        calendar.add(Calendar.DATE, manualCorrection);

        double julianDate = AstroMath.toJulianDate(calendar);
        double equationOfTime = AstroMath.equationOfTime(julianDate);
        QiblaCalc qiblaCalc = new QiblaCalc();
        // Only element [2] of the result is used, as the azimuth for the day shift in the
        // constructor.
        double azimuth = qiblaCalc.calculateTimes(julianDate, 21.4166, 39.816,  3, equationOfTime)[2];
        HijriDate hijriDate = new HijriDate(julianDate, 3, azimuth, equationOfTime);

        calendar.add(Calendar.DATE, manualCorrection*-1);
        hijriDate.calendar = calendar;

        return hijriDate;
    }

    /**
     * Advances tmpCal in place until it lands on a holiday, so tmpCal ends on that day;
     * "remaining" is 0 when the start day is already a holiday. Each step reruns fromCalendar,
     * including the preference read and both root searches.
     */
    public static HashMap<String, Integer> countDaysUntilHoliday(Context context, Calendar tmpCal) {
        HashMap<String, Integer> results = new HashMap<>();
        HijriYmd tmpHdj = HijriDate.toHijriYmd(tmpCal, context);
        int daysCount = 0;
        while (HijriDate.getHolidayKey(tmpHdj.getMonth(), tmpHdj.getDay(), tmpCal.get(Calendar.DAY_OF_WEEK)) == 0) {
            daysCount++;
            tmpCal.add(Calendar.DATE, 1);
            tmpHdj = HijriDate.toHijriYmd(tmpCal, context);
        }
        results.put("remaining", daysCount);
        results.put("holiday", HijriDate.getHolidayKey(tmpHdj.getMonth(), tmpHdj.getDay(), tmpCal.get(Calendar.DAY_OF_WEEK)));
        return results;
    }

    public static String formatHijri(Calendar calendar) {
        HijriDate hijriDate = HijriDate.fromCalendar(calendar, AppContext.context);
        return hijriDate.getDate() + " " + hijriDate.getMonthName() + " " + hijriDate.getYear() + "H";
    }

    public static HijriYmd toHijriYmd(Calendar calendar, Context context) {
        HijriDate hijriDate = HijriDate.fromCalendar(calendar, context);
        return new HijriYmd(hijriDate.getYear(), hijriDate.getMonth(), hijriDate.getDate());
    }

    public static String formatHijriWithDay(Calendar calendar) {
        HijriDate hijriDate = HijriDate.fromCalendar(calendar, AppContext.context);
        return hijriDate.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK)) + ", " + hijriDate.getDate() + " " + hijriDate.getMonthName() + " " + hijriDate.getYear() + "H";
    }

    /**
     * Expects Calendar.DAY_OF_WEEK values 1 to 7 (SUNDAY is 1); index 0 is unused.
     */
    public String getWeekdayName(int dayOfWeek){
        String[] weekdays = {"", "Ahad", "Ithnin", "Thulatha", "Arbaa", "Khams", "Jumuah",  "Sabt"};
        return weekdays[dayOfWeek];
    }

    public int getDate(){
        return hijriDate;
    }

    public int getMonth(){
        return hijriMonth;
    }

    public String getMonthName(){
        // hijriMonth is kept in 1 to 12, so index hijriMonth-1 is 0 to 11.
        return hijrMonthDets[hijriMonth-1];
    }

    public int getYear(){
        return hijriYear;
    }

}
