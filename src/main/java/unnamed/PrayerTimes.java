/*
 * The constructor does all the work. It picks a method's angles and finds each time in local solar
 * hours over two refining passes. It then moves the times to the location zone's clock, adds the
 * country offsets and manual corrections, and stores seven Calendars. It reads the default
 * preferences for the country code, country offsets, manual corrections and the Asr school, so the
 * same day and place can give other times after settings change. Getters hand out clones, and
 * Finder only reads Jadwal rows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.model.AsrCalculationEnum;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.Constant;
import com.ralviza.jadwalsholat.model.Jadwal;
import com.ralviza.jadwalsholat.model.UserLocation;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The prayer times of one day at one place: the sun's declination and equation of time from the
 * Julian day, then the hour angle at which the sun reaches each prayer's altitude. Times are
 * rounded to the minute and returned in the device's zone.
 */
public class PrayerTimes {
    /**
     * One Finder is shared by all callers; it has no fields, so nothing carries over between
     * calls.
     */
    public static final Finder finder = new Finder();

    /**
     * Instants set once in the constructor and shown in the device's default zone; imsyakiyah is
     * derived from subuh after subuh is assigned.
     */
    private final Calendar imsyakiyah, subuh, terbit, dzuhur, ashar, magrib, isyak;

    /**
     * sunPosition and sunAngleTime read both during construction. julianDay is already moved by
     * longitude, so the hour arguments those methods take are local solar hours.
     */
    private final double latitude, julianDay;

    public PrayerTimes(Calendar day, UserLocation location, CalculationMethodEnum method) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.context);
        String country = preferences.getString("country_code", "");
        // AUTO is resolved before the switch, so the switch and the ihtiyat check below always see
        // a concrete method. With no stored country code it becomes IMS; otherwise
        // CalculationMethodResolver decides.
        if (method == CalculationMethodEnum.AUTO)
            method = country.isEmpty() ? CalculationMethodEnum.IMS
                    : CalculationMethodResolver.resolve(country);

        // {fajr angle, isha angle or 0, isha minutes after maghrib or 0, maghrib angle or 0}
        double[] m;
        switch (method) {
            case MWL: m = new double[]{18, 17, 0, 0}; break;
            case ISNA: m = new double[]{15, 15, 0, 0}; break;
            case EGYPT: m = new double[]{19.5, 17.5, 0, 0}; break;
            case MAKKAH: m = new double[]{18.5, 0, 90, 0}; break;
            case KARACHI: m = new double[]{18, 18, 0, 0}; break;
            case UOIF: m = new double[]{12, 12, 0, 0}; break;
            case TEHRAN: m = new double[]{17.7, 14, 0, 4.5}; break;
            case JAFARI: m = new double[]{16, 14, 0, 4}; break;
            case QATAR: m = new double[]{18, 0, 90, 0}; break;
            // This default row serves IMS and every method without its own case.
            default: m = new double[]{20, 18, 0, 0}; break;
        }
        // Shadow factor for Asr: 2 for HANAFI and 1 for anything else; it is used in the Asr
        // altitude below.
        double asrFactor = Preferences.getAsrCalculation(AppContext.context) == AsrCalculationEnum.HANAFI ? 2 : 1;

        // Calendar months are 0-based, hence the +1 here and the -1 when noon is built.
        int year = day.get(Calendar.YEAR), month = day.get(Calendar.MONTH) + 1, date = day.get(Calendar.DAY_OF_MONTH);
        TimeZone zone = zoneOf(location.getZonaWaktuId());
        Calendar noon = Calendar.getInstance(zone);
        // clear() drops the current seconds and milliseconds, so noon is exactly 12:00:00.000 on
        // that date in the location's zone.
        noon.clear();
        noon.set(year, month - 1, date, 12, 0);
        // The offset is taken at that day's noon, so a zone with daylight saving gives that day's
        // offset; 25200000 ms becomes 7.0 hours.
        double zoneHours = zone.getOffset(noon.getTimeInMillis()) / 3600000.0;
        // Every stored time is counted in minutes from this instant by toCalendar.
        long midnight = noon.getTimeInMillis() - 12 * 3600000L;

        latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Dividing longitude by 360 turns degrees into a fraction of a day; at longitude 106.8
        // this subtracts about 0.297 days.
        julianDay = AstroMath.toJulianDate(day) - longitude / (15 * 24);

        // Sunrise and sunset: upper limb on the horizon with refraction, lowered by the horizon dip
        // seen from the location's altitude.
        double riseSet = 0.833 + 0.0347 * Math.sqrt(location.getAltitude());
        // Rough starting guesses in local solar hours; the first pass takes the sun's position at
        // these hours.
        double fajr = 5, sunrise = 6, noonTime = 12, asr = 13, sunset = 18, maghrib = 18, isha = 18;
        // The second pass takes the sun's position at the first pass's results, which shrinks the
        // error left by the fixed starting guesses.
        for (int i = 0; i < 2; i++) {
            fajr = sunAngleTime(m[0], fajr, true);
            sunrise = sunAngleTime(riseSet, sunrise, true);
            noonTime = midDay(noonTime);
            double decl = sunPosition(asr)[0];
            // The Asr altitude is atan(1 / (factor + tan|lat - decl|)), negated because
            // sunAngleTime takes an angle below the horizon. With lat equal to decl, factor 1 puts
            // the sun 45 degrees high and factor 2 about 26.6 degrees.
            asr = sunAngleTime(-Math.toDegrees(Math.atan(1 / (asrFactor + Math.tan(Math.toRadians(Math.abs(latitude - decl)))))), asr, false);
            sunset = sunAngleTime(riseSet, sunset, false);
            // Methods with a zero maghrib angle take sunset itself.
            maghrib = m[3] > 0 ? sunAngleTime(m[3], maghrib, false) : sunset;
            // With no isha angle, isha is a fixed interval after maghrib: m[2] = 90 gives maghrib
            // plus 1.5 hours.
            isha = m[1] > 0 ? sunAngleTime(m[1], isha, false) : maghrib + m[2] / 60;
        }
        // Where the sun never gets that low (high latitudes in summer), the middle of the night.
        double night = 24 - (sunset - sunrise);
        // acos yields NaN when the sun never reaches the angle. For sunrise at 4 and sunset at 21,
        // night is 7 hours, so fajr becomes 0.5 and isha 24.5, which toCalendar carries into the
        // next day.
        if (Double.isNaN(fajr)) fajr = sunrise - night / 2;
        if (Double.isNaN(isha)) isha = sunset + night / 2;

        // Manual corrections, then the country's offsets in the slot order fajr, sunrise, dhuhr,
        // asr, sunset, maghrib, isha (sunset has no time of its own here).
        int[] offsets = new int[7];
        try {
            // The stored JSON maps a country code to seven comma-separated minute values; a
            // country missing from it gives an empty string.
            String text = new JSONObject(preferences.getString("country_specific_offsets", "{}")).optString(country, "");
            String[] parts = text.split(",");
            // Values are used only when there are exactly seven; any other count leaves all
            // offsets at zero. offsets[4], the sunset slot, is read by no time below.
            for (int i = 0; i < 7 && parts.length == 7; i++) offsets[i] = Integer.parseInt(parts[i].trim());
        } catch (Exception e) {
            // A bad number or bad JSON resets all seven, so a half-parsed list is never kept.
            offsets = new int[7];
        }
        // Indonesian schedules add two minutes of precaution (ihtiyat), and take two off sunrise.
        int ihtiyat = method == CalculationMethodEnum.IMS ? 2 : 0;
        // Converts local solar hours to the zone's clock: at longitude 106.8 in zone +7 the shift
        // is 7 - 7.12 = -0.12 hours, about seven minutes earlier.
        double shift = zoneHours - longitude / 15;
        // Example: fajr + shift = 4.55 hours rounds to 273 minutes, and ihtiyat 2 with no other
        // offsets puts Subuh at 275 minutes, 04:35 after the base midnight.
        subuh = toCalendar(midnight, fajr + shift, ihtiyat + offsets[0]
                + preferences.getInt(Constant.fajr_manual_correction_pref_key, 0));
        // Sunrise takes no manual correction, only its country offset and the negated ihtiyat.
        terbit = toCalendar(midnight, sunrise + shift, -ihtiyat + offsets[1]);
        dzuhur = toCalendar(midnight, noonTime + shift, ihtiyat + offsets[2]
                + preferences.getInt(Constant.dhuhr_manual_correction_pref_key, 0));
        ashar = toCalendar(midnight, asr + shift, ihtiyat + offsets[3]
                + preferences.getInt(Constant.asr_manual_correction_pref_key, 0));
        magrib = toCalendar(midnight, maghrib + shift, ihtiyat + offsets[5]
                + preferences.getInt(Constant.maghrib_manual_correction_pref_key, 0));
        isyak = toCalendar(midnight, isha + shift, ihtiyat + offsets[6]
                + preferences.getInt(Constant.ishaa_manual_correction_pref_key, 0));
        // Imsyakiyah: ten minutes before Subuh, as Indonesian schedules give it.
        imsyakiyah = getSubuhBefore(10);
    }

    /**
     * Whole hours as text ("7", "-5", "5.5"), a zone id ("Asia/Jakarta"), or null for the
     * device's zone.
     */
    static TimeZone zoneOf(String text) {
        // null gives the device's zone, the same zone toCalendar uses for its Calendars.
        if (text == null) return TimeZone.getDefault();
        try {
            // Numeric text becomes a fixed-offset zone, so "5.5" gives 19800000 ms. Anything that
            // does not parse as a number falls through to a zone id lookup, which returns GMT for
            // an unknown id.
            return new SimpleTimeZone((int) Math.round(Double.parseDouble(text.trim()) * 3600000), "GMT" + text.trim());
        } catch (NumberFormatException e) {
            return TimeZone.getTimeZone(text.trim());
        }
    }

    private static Calendar toCalendar(long midnight, double localHours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        // Rounding happens once on the hours before the whole-minute correction is added; a total
        // past 24 hours lands on the next day.
        calendar.setTimeInMillis(midnight + (Math.round(localHours * 60) + minutes) * 60000L);
        return calendar;
    }

    /**
     * {declination in degrees, equation of time in hours} at the given hour of the day.
     */
    private double[] sunPosition(double hours) {
        // Days counted from Julian day 2451545.0 at the given local hour.
        double d = julianDay + hours / 24 - 2451545.0;
        double g = Math.toRadians(fixAngle(357.529 + 0.98560028 * d));
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = Math.toRadians(fixAngle(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        // Right ascension in hours. eqt is the mean longitude in hours minus that value wrapped
        // into 0..24, and asin of sin(e)·sin(l) gives the declination.
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double eqt = q / 15 - (ra - 24 * Math.floor(ra / 24));
        return new double[]{Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l))), eqt};
    }

    private double midDay(double hours) {
        // Solar noon is 12 hours minus the equation of time, wrapped into 0..24.
        double t = 12 - sunPosition(hours)[1];
        return t - 24 * Math.floor(t / 24);
    }

    /**
     * The time at which the sun is the given angle below the horizon, before (ccw) or after noon.
     */
    private double sunAngleTime(double angle, double hours, boolean ccw) {
        double decl = Math.toRadians(sunPosition(hours)[0]), lat = Math.toRadians(latitude);
        // Hour angle from cos H = (-sin a - sin decl · sin lat) / (cos decl · cos lat), divided by
        // 15 to give hours. It is NaN when that cosine falls outside -1..1.
        double t = Math.toDegrees(Math.acos((-Math.sin(Math.toRadians(angle)) - Math.sin(decl) * Math.sin(lat))
                / (Math.cos(decl) * Math.cos(lat)))) / 15;
        // Morning times subtract the hour angle from solar noon, and evening times add it.
        return midDay(hours) + (ccw ? -t : t);
    }

    private static double fixAngle(double a) {
        // Wraps into 0..360: -10 gives 350 and 370 gives 10.
        return a - 360 * Math.floor(a / 360);
    }

    private static Calendar minus(Calendar time, int minutes) {
        // Works on a clone, so the Before getters never move the stored times.
        Calendar calendar = (Calendar) time.clone();
        calendar.add(Calendar.MINUTE, -minutes);
        return calendar;
    }

    /**
     * Each getter returns a clone, so a caller may change the result without touching the stored
     * times.
     */
    public Calendar getImsyakiyah() { return (Calendar) imsyakiyah.clone(); }
    public Calendar getSubuh() { return (Calendar) subuh.clone(); }
    public Calendar getTerbit() { return (Calendar) terbit.clone(); }
    public Calendar getDzuhur() { return (Calendar) dzuhur.clone(); }
    public Calendar getAshar() { return (Calendar) ashar.clone(); }
    public Calendar getMagrib() { return (Calendar) magrib.clone(); }
    public Calendar getIsyak() { return (Calendar) isyak.clone(); }

    public Calendar getImsyakiyahBefore(int minutes) { return minus(imsyakiyah, minutes); }
    public Calendar getSubuhBefore(int minutes) { return minus(subuh, minutes); }
    public Calendar getTerbitBefore(int minutes) { return minus(terbit, minutes); }
    public Calendar getDzuhurBefore(int minutes) { return minus(dzuhur, minutes); }
    public Calendar getAsharBefore(int minutes) { return minus(ashar, minutes); }
    public Calendar getMagribBefore(int minutes) { return minus(magrib, minutes); }
    public Calendar getIsyakBefore(int minutes) { return minus(isyak, minutes); }

    /**
     * Picks rows of the main list (imsyakiyah to isyak, today's and tomorrow's time each).
     */
    public static final class Finder {
        /**
         * The earliest row still ahead today, or null once today's last time has passed.
         */
        public Jadwal findCurrent(List<Jadwal> list) {
            Jadwal next = null;
            long now = System.currentTimeMillis();
            // Only rows strictly later than now count. On equal times the row that comes first in
            // the list is kept, because before() is false for a tie.
            for (Jadwal jadwal : list)
                if (jadwal.getCalendar().getTimeInMillis() > now
                        && (next == null || jadwal.getCalendar().before(next.getCalendar())))
                    next = jadwal;
            return next;
        }

        /**
         * The row that comes first tomorrow, or null for an empty list.
         */
        public Jadwal findFirst(List<Jadwal> list) {
            Jadwal first = null;
            for (Jadwal jadwal : list)
                if (first == null || jadwal.getCalendar_besok().before(first.getCalendar_besok()))
                    first = jadwal;
            return first;
        }

        /**
         * The position of the next row: today's next one, else tomorrow's first; -1 when empty.
         */
        public int findNextIndex(List<Jadwal> list) {
            Jadwal next = findCurrent(list);
            // indexOf uses equals. For an empty list findFirst gives null and indexOf(null)
            // returns -1.
            return list.indexOf(next != null ? next : findFirst(list));
        }
    }
}
