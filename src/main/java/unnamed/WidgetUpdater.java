/*
 * Renders prayer times into the home-screen widget layout. The one-argument update takes the
 * schedules Main holds in static fields. The four-argument one finds every placed JadwalWidget and
 * builds one RemoteViews with two multi-line texts. It pushes that to all widgets in a single
 * call. scheduleText builds each text as a title line followed by seven "name time" lines, from
 * imsak to isya.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.R;

/**
 * Pushes today's and tomorrow's schedule to every JadwalWidget on the home screen.
 */
public class WidgetUpdater {

    /**
     * Uses the schedules Main last computed; does nothing before there are any.
     */
    public static void update(Context context) {
        // The ready flag keeps Main's static schedules from being read before Main has computed
        // them.
        if (Main.Companion.getScheduleReady()) {
            update(context, Main.Companion.getNotifActive(), Main.sholatToday, Main.sholatTomorrow);
        }
    }

    /**
     * notifActive is part of the callers' signature; the widget shows the times only.
     */
    public static void update(Context context, boolean notifActive, PrayerTimes today, PrayerTimes tomorrow) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, JadwalWidget.class));
        // With no widget placed, the method returns before any string is built.
        if (ids.length == 0) return;
        // One RemoteViews is shared across all ids, so every widget instance shows identical text.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_jadwal);
        views.setTextViewText(R.id.txt_widget_today, scheduleText(context, R.string.widget_today, today));
        views.setTextViewText(R.id.txt_widget_besok, scheduleText(context, R.string.widget_besok, tomorrow));
        // Passing the whole id array updates every widget in one call.
        manager.updateAppWidget(ids, views);
    }

    /**
     * title is a string resource id for the first line. Each later line pairs a prayer label with
     * its time as formatted by JadwalTextFormatter, and the last line has no trailing newline.
     */
    private static String scheduleText(Context context, int title, PrayerTimes times) {
        return context.getString(title) + "\n"
                + context.getString(R.string.main_imsy) + " " + JadwalTextFormatter.format(times.getImsyakiyah()) + "\n"
                + context.getString(R.string.main_subuh) + " " + JadwalTextFormatter.format(times.getSubuh()) + "\n"
                + context.getString(R.string.main_terbit) + " " + JadwalTextFormatter.format(times.getTerbit()) + "\n"
                + context.getString(R.string.main_dzuhur) + " " + JadwalTextFormatter.format(times.getDzuhur()) + "\n"
                + context.getString(R.string.main_ashar) + " " + JadwalTextFormatter.format(times.getAshar()) + "\n"
                + context.getString(R.string.main_magrib) + " " + JadwalTextFormatter.format(times.getMagrib()) + "\n"
                + context.getString(R.string.main_isyak) + " " + JadwalTextFormatter.format(times.getIsyak());
    }
}
