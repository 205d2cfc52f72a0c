/*
 * Immutable value holder. The constructor checks nothing, so callers alone keep the month in 1-12;
 * equals and hashCode are not overridden.
 */
package unnamed;

/** A Hijri year, month (1-12) and day. */
public class HijriYmd {
    private final int year;
    private final int month;
    private final int day;

    public HijriYmd(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
