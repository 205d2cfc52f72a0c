/*
 * Turns a date-picker choice into the day Main shows, then asks Main to refresh with it.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralviza.jadwalsholat.Main;

import java.util.Calendar;

/**
 * Makes the picked date Main's day: today becomes that date and tomorrow the day after, then
 * Main's own refresh (onResume) recomputes both schedules and reloads the pages.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    private final Main main;

    public DateSetListener(Main main) {
        this.main = main;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getInstance starts from now, and set changes only the date, so the current time of day
        // is kept; the month comes zero-based, as the picker delivers it.
        Calendar today = Calendar.getInstance();
        today.set(year, month, dayOfMonth);
        // Cloned so that adding a day leaves today untouched; add rolls over month and year, so 31
        // December gives 1 January.
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DATE, 1);
        main.today = today;
        main.tomorrow = tomorrow;
        main.onResume();
    }
}
