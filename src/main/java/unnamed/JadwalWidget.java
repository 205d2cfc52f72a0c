/*
 * Receives widget update broadcasts and hands the work to WidgetUpdater with only the context; the
 * given widget ids are not passed on.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The home-screen widget with today's and tomorrow's schedule; WidgetUpdater fills it.
 */
public class JadwalWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUpdater.update(context);
    }
}
