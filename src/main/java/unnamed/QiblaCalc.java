/*
 * One stateless method turns a Julian day, a place and the equation of time into sunrise, solar
 * noon and sunset.
 */
package unnamed;

/**
 * Solar times of one day at a place (not the qibla bearing, see QiblaCalculator).
 */
public class QiblaCalc {

    /**
     * Returns {sunrise, solar noon, sunset} as hours of the local day in zone tz, for the day that
     * starts at jd (0h UT), at lat/lon in degrees (east positive), with eqTime in minutes.
     */
    public double[] calculateTimes(double jd, double lat, double lon, int tz, double eqTime) {
        double noon = 12 + tz - lon / 15 - eqTime / 60;
        // The declination is taken at solar noon expressed in UT.
        double dec = Math.toRadians(AstroMath.sunDeclination(jd + (noon - tz) / 24));
        double phi = Math.toRadians(lat);
        // hour angle of the Sun's upper limb on the horizon, with refraction (-0.833 degrees)
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(dec)) / (Math.cos(phi) * Math.cos(dec));
        // Clamping keeps acos defined. Past -1 (sun always up), h is 12 and sunrise and sunset
        // span the whole day; past 1, h is 0 and all three times equal noon.
        double h = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
        return new double[]{noon - h, noon, noon + h};
    }
}
