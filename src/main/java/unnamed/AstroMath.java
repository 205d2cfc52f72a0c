/*
 * Provides the building blocks for the crescent computations. findRoot bisects a MoonCrescentCalc
 * function of time, and toJulianDate turns a civil date into the day count that the solar routines
 * expect. The solar routines derive obliquity, longitude, declination and the equation of time
 * from Julian centuries since J2000.
 */
package unnamed;

import java.util.Calendar;

/**
 * Root search, Julian dates and the Sun's low-precision position and equation of time
 * (formulas after Meeus, "Astronomical Algorithms", chapters 7, 25 and 28).
 */
public final class AstroMath {

    private AstroMath() {
    }

    /**
     * Bisects [lo, hi] down to tol days for the time where f changes sign. When both ends have the
     * same sign no root is bracketed: err[0] is set and the end nearer to zero is returned.
     */
    public static double findRoot(MoonCrescentCalc f, double lo, double hi, double eqTime, double tol, boolean[] err, int mode) {
        double fLo = f.calculate(lo, eqTime, mode);
        double fHi = f.calculate(hi, eqTime, mode);
        // err[0] is only ever set here and never cleared, so the caller must reset it before the
        // call for the flag to mean anything.
        if (fLo * fHi > 0) {
            err[0] = true;
            return Math.abs(fLo) < Math.abs(fHi) ? lo : hi;
        }
        // The loop keeps f(lo) and f(hi) from sharing a strict sign, so a root stays inside [lo,
        // hi]; for example, a 1-day bracket with tol 1/1440 halves 11 times, since 2^11 exceeds
        // 1440.
        while (hi - lo > tol) {
            double mid = (lo + hi) / 2;
            double fMid = f.calculate(mid, eqTime, mode);
            // The <= test also treats a zero at mid as the root and keeps it as the new hi.
            if (fLo * fMid <= 0) {
                hi = mid;
            } else {
                lo = mid;
                fLo = fMid;
            }
        }
        return (lo + hi) / 2;
    }

    /** Julian date at 0h UT of the calendar's civil date (the time of day is not used). */
    public static double toJulianDate(Calendar calendar) {
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // January and February count as months 13 and 14 of the previous year, so the leap day
        // falls at the end of the counting year.
        if (m <= 2) {
            y -= 1;
            m += 12;
        }
        int a = y / 100;
        // b is the Gregorian correction. For example, 2000-01-01 gives y 1999, m 13, a 19 and b
        // -13, so the result is 2452653 + 428 + 1 - 13 - 1524.5 = 2451544.5.
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + b - 1524.5;
    }

    /** Julian centuries since J2000.0. */
    static double centuries(double jd) {
        // For example, jd 2451545.0 gives 0, and 36525 days later gives 1.
        return (jd - 2451545.0) / 36525.0;
    }

    /** Mean obliquity of the ecliptic in degrees. */
    static double obliquity(double jd) {
        return 23.439291 - 0.0130042 * centuries(jd);
    }

    /** The Sun's apparent ecliptic longitude in degrees. */
    static double sunLongitude(double jd) {
        double t = centuries(jd);
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t) * Math.sin(m) + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        return l0 + c - 0.00569 - 0.00478 * Math.sin(Math.toRadians(125.04 - 1934.136 * t));
    }

    /** The Sun's declination in degrees. */
    static double sunDeclination(double jd) {
        // This is the standard conversion of an ecliptic longitude at zero latitude to
        // declination: asin(sin obliquity times sin longitude).
        return Math.toDegrees(Math.asin(Math.sin(Math.toRadians(obliquity(jd))) * Math.sin(Math.toRadians(sunLongitude(jd)))));
    }

    /** Equation of time (apparent minus mean solar time) in minutes. */
    public static double equationOfTime(double jd) {
        double t = centuries(jd);
        double l0 = Math.toRadians(280.46646 + 36000.76983 * t);
        double m = Math.toRadians(357.52911 + 35999.05029 * t);
        double e = 0.016708634 - 0.000042037 * t;
        double y = Math.pow(Math.tan(Math.toRadians(obliquity(jd)) / 2), 2);
        double eq = y * Math.sin(2 * l0) - 2 * e * Math.sin(m) + 4 * e * y * Math.sin(m) * Math.cos(2 * l0)
                - 0.5 * y * y * Math.sin(4 * l0) - 1.25 * e * e * Math.sin(2 * m);
        // The sum is in radians; converted to degrees and multiplied by 4 minutes per degree of
        // Earth rotation, it becomes minutes.
        return Math.toDegrees(eq) * 4;
    }
}
