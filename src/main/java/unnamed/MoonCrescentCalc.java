/*
 * Given a Julian Day, returns either the Sun–Moon longitude difference or, for any other mode, a
 * sunset-based visibility value at Mecca; HijriDate finds month starts as zeros of these. moon
 * sums the periodic tables into the Moon's position, elongation compares it with AstroMath's solar
 * longitude, and moonAltitude turns it into an altitude through obliquity and sidereal time.
 * Sunset comes from QiblaCalc at the Kaaba's coordinates, so every mode other than 0 is tied to
 * that one place.
 */
package unnamed;

/**
 * The two functions of time whose zeros HijriDate searches: the new moon (mode 0) and the evening
 * the new crescent first stands above the horizon at sunset in Mecca (mode 8). The Moon's position
 * uses the main periodic terms of Meeus, "Astronomical Algorithms", chapter 47.
 */
public class MoonCrescentCalc {
    // multiples of D, M, M', F; longitude (1e-6 degree); distance (1e-3 km)
    private static final int[][] LON_DIST = {
            {0, 0, 1, 0, 6288774, -20905355}, {2, 0, -1, 0, 1274027, -3699111}, {2, 0, 0, 0, 658314, -2955968},
            {0, 0, 2, 0, 213618, -569925}, {0, 1, 0, 0, -185116, 48888}, {0, 0, 0, 2, -114332, -3149},
            {2, 0, -2, 0, 58793, 246158}, {2, -1, -1, 0, 57066, -152138}, {2, 0, 1, 0, 53322, -170733},
            {2, -1, 0, 0, 45758, -204586}, {0, 1, -1, 0, -40923, -129620}, {1, 0, 0, 0, -34720, 108743},
            {0, 1, 1, 0, -30383, 104755}, {2, 0, 0, -2, 15327, 10321}, {0, 0, 1, 2, -12528, 0},
            {0, 0, 1, -2, 10980, 79661}, {4, 0, -1, 0, 10675, -34782}, {0, 0, 3, 0, 10034, -23210},
            {4, 0, -2, 0, 8548, -21636}, {2, 1, -1, 0, -7888, 24208}, {2, 1, 0, 0, -6766, 30824},
            {1, 0, -1, 0, -5163, -8379}, {1, 1, 0, 0, 4987, -16675}, {2, -1, 1, 0, 4036, -12831},
            {2, 0, 2, 0, 3994, -10445}, {4, 0, 0, 0, 3861, -11650}, {2, 0, -3, 0, 3665, 14403},
            {0, 1, -2, 0, -2689, -7003}, {2, 0, -1, 2, -2602, 0}, {2, -1, -2, 0, 2390, 10056},
            {1, 0, 1, 0, -2348, 6322}, {2, -2, 0, 0, 2236, -9884}};
    // multiples of D, M, M', F; latitude (1e-6 degree)
    private static final int[][] LAT = {
            {0, 0, 0, 1, 5128122}, {0, 0, 1, 1, 280602}, {0, 0, 1, -1, 277693}, {2, 0, 0, -1, 173237},
            {2, 0, -1, 1, 55413}, {2, 0, -1, -1, 46271}, {2, 0, 0, 1, 32573}, {0, 0, 2, 1, 17198},
            {2, 0, 1, -1, 9266}, {0, 0, 2, -1, 8822}, {2, -1, 0, -1, 8216}, {2, 0, -2, -1, 4324},
            {2, 0, 1, 1, 4200}, {2, 1, 0, -1, -3359}, {2, -1, -1, 1, 2463}, {2, -1, 0, 1, 2211},
            {2, -1, -1, -1, 2065}, {0, 1, -1, -1, -1870}, {4, 0, -1, -1, 1828}, {0, 1, 0, 1, -1794}};

    /**
     * mode 0: the Moon's ecliptic longitude minus the Sun's, in -180..180 degrees; it rises through
     * zero at the new moon. Any other mode looks at the last sunset in Mecca at or before jd: before
     * the conjunction it is that (negative) elongation, after it the Moon's topocentric altitude
     * plus 0.833 degrees, positive when the Moon sets after the Sun. It thus steps up through zero at
     * the sunset of the first evening with the crescent above the horizon. The caller's eqTime
     * (minutes) holds for its own day only, so each sunset uses the equation of time of its day.
     */
    public double calculate(double jd, double eqTime, int mode) {
        if (mode == 0) {
            // Only 0 is tested; every other mode takes the sunset branch below.
            return elongation(jd, moon(jd));
        }
        // 0h UT of the day holding jd, since Julian Days begin at noon: jd 2460000.3 gives
        // 2459999.5.
        double day = Math.floor(jd - 0.5) + 0.5;
        // sunsetUt gives hours, so dividing by 24 turns it into a fraction of a day.
        double sunset = day + sunsetUt(day) / 24;
        // When jd comes before that day's sunset, the previous day's sunset is used, so the sunset
        // looked at is never later than jd.
        if (sunset > jd) {
            day -= 1;
            sunset = day + sunsetUt(day) / 24;
        }
        double[] moon = moon(sunset);
        double elongation = elongation(sunset, moon);
        // Zero elongation counts as before conjunction; from the first sunset after it, the result
        // switches to the altitude term.
        return elongation <= 0 ? elongation : moonAltitude(sunset, moon) + 0.833;
    }

    private static double sunsetUt(double day) {
        // A new QiblaCalc per call; element 2 of its result is taken as sunset in hours, and the
        // equation of time comes from AstroMath for that day, not from the caller.
        return new QiblaCalc().calculateTimes(day, QiblaCalculator.KAABA_LAT, QiblaCalculator.KAABA_LON, 0, AstroMath.equationOfTime(day + 0.65))[2];
    }

    private static double elongation(double jd, double[] moon) {
        double d = moon[0] - AstroMath.sunLongitude(jd);
        // Wraps into [-180, 180): d = 200 gives -160, d = -190 gives 170, and d = 180 gives -180.
        return d - 360 * Math.floor((d + 180) / 360);
    }

    /** Altitude of the Moon's centre seen from Mecca, corrected for parallax, in degrees. */
    private static double moonAltitude(double jd, double[] moon) {
        double lambda = Math.toRadians(moon[0]);
        double beta = Math.toRadians(moon[1]);
        double eps = Math.toRadians(AstroMath.obliquity(jd));
        // Ecliptic to equatorial coordinates; atan2 puts the right ascension in the correct
        // quadrant.
        double ra = Math.atan2(Math.sin(lambda) * Math.cos(eps) - Math.tan(beta) * Math.sin(eps), Math.cos(lambda));
        double dec = Math.asin(Math.sin(beta) * Math.cos(eps) + Math.cos(beta) * Math.sin(eps) * Math.sin(lambda));
        // Local sidereal time in degrees, with east longitudes taken as positive. It is not
        // reduced to 0..360, which the cosine below makes unnecessary.
        double siderealTime = 280.46061837 + 360.98564736629 * (jd - 2451545.0) + QiblaCalculator.KAABA_LON;
        double hourAngle = Math.toRadians(siderealTime) - ra;
        double phi = Math.toRadians(QiblaCalculator.KAABA_LAT);
        double alt = Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(hourAngle));
        // Horizontal parallax: at 385000 km, asin(6378.14 / 385000) is about 0.95 degrees. Scaled
        // by cos(alt), it lowers the geocentric altitude to the one seen from the surface.
        double parallax = Math.asin(6378.14 / moon[2]);
        return Math.toDegrees(alt - parallax * Math.cos(alt));
    }

    /** The Moon's geocentric ecliptic longitude and latitude (degrees) and distance (km). */
    static double[] moon(double jd) {
        // Julian centuries from AstroMath; every angle below is a polynomial in t, in degrees.
        double t = AstroMath.centuries(jd);
        // Mean longitude; arg holds D, M, M' and F, in the column order of both tables.
        double lp = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t;
        double[] arg = {
                297.8501921 + 445267.1114034 * t - 0.0018819 * t * t,
                357.5291092 + 35999.0502909 * t - 0.0001536 * t * t,
                134.9633964 + 477198.8675055 * t + 0.0087414 * t * t,
                93.2720950 + 483202.0175233 * t - 0.0036539 * t * t};
        // Scales terms that contain M, once per unit of M: a term with M equal to 2 or -2 is
        // multiplied by e squared.
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double a1 = Math.toRadians(119.75 + 131.849 * t);
        double a2 = Math.toRadians(53.09 + 479264.290 * t);
        double a3 = Math.toRadians(313.45 + 481266.484 * t);
        // Additive terms in the same 1e-6 degree units as the longitude sums from the table.
        double l = 3958 * Math.sin(a1) + 1962 * Math.sin(Math.toRadians(lp - arg[3])) + 318 * Math.sin(a2);
        // Distance sum, in units of 1e-3 km.
        double r = 0;
        for (int[] term : LON_DIST) {
            double x = Math.toRadians(term[0] * arg[0] + term[1] * arg[1] + term[2] * arg[2] + term[3] * arg[3]);
            double f = Math.pow(e, Math.abs(term[1]));
            l += f * term[4] * Math.sin(x);
            r += f * term[5] * Math.cos(x);
        }
        // Additive latitude terms, in 1e-6 degree like the LAT sums.
        double b = -2235 * Math.sin(Math.toRadians(lp)) + 382 * Math.sin(a3) + 175 * Math.sin(a1 - Math.toRadians(arg[3]))
                + 175 * Math.sin(a1 + Math.toRadians(arg[3])) + 127 * Math.sin(Math.toRadians(lp - arg[2]))
                - 115 * Math.sin(Math.toRadians(lp + arg[2]));
        for (int[] term : LAT) {
            double x = Math.toRadians(term[0] * arg[0] + term[1] * arg[1] + term[2] * arg[2] + term[3] * arg[3]);
            b += Math.pow(e, Math.abs(term[1])) * term[4] * Math.sin(x);
        }
        // Sums scaled back to degrees and km around a mean distance of 385000.56 km; the longitude
        // is not wrapped, which elongation and the trigonometry both tolerate.
        return new double[]{lp + l / 1e6, b / 1e6, 385000.56 + r / 1000};
    }
}
