/*
 * Stores one place's coordinates and computes from them the bearing toward fixed Kaaba coordinates
 * with the spherical initial-bearing formula.
 */
package unnamed;

/** The qibla: the great-circle direction from a place to the Kaaba. */
public class QiblaCalculator {
    static final double KAABA_LAT = 21.4225;
    static final double KAABA_LON = 39.8262;

    private final double latitude;
    private final double longitude;

    public QiblaCalculator(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Initial bearing of the great circle to the Kaaba, in degrees clockwise from north, 0..360. */
    public double getDirection() {
        double phi = Math.toRadians(latitude);
        double phiK = Math.toRadians(KAABA_LAT);
        double dLon = Math.toRadians(KAABA_LON - longitude);
        double y = Math.sin(dLon) * Math.cos(phiK);
        double x = Math.cos(phi) * Math.sin(phiK) - Math.sin(phi) * Math.cos(phiK) * Math.cos(dLon);
        // atan2 gives -180..180, and adding 360 before the remainder maps that to 0..360. A place
        // due north of the Kaaba gives y = 0 and x < 0, hence 180, due south.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
