/*
 * These helpers, used by the Main screen, swap the date text with a fade, copy or share a
 * formatted prayer schedule, and resolve the automatic location. refreshLocation reads coordinates
 * from saved preferences or the GPSTracker and stores them. It then either hands the location to
 * CalcMethodLocator or computes the PrayerTimes itself and looks up a place name in the
 * background. startLocationCheck takes a delayed second look at the same coordinates and falls
 * back to ManualActivity. State is shared through Main and its companion, so the schedule text can
 * only be built once that state is filled.
 */
package unnamed

import android.content.Intent
import android.location.Geocoder
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.ralviza.jadwalsholat.AppContext
import com.ralviza.jadwalsholat.Main
import com.ralviza.jadwalsholat.R
import com.ralviza.jadwalsholat.model.CalculationMethodEnum
import com.ralviza.jadwalsholat.model.UserLocation
import com.ralviza.jadwalsholat.system.GPSTracker
import com.ralviza.jadwalsholat.ui.ManualActivity
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ScheduleHelper {

    /**
     * The fade-out is wrapped in a set whose FadeTextListener replaces the text and starts the
     * fade-in once the fade-out ends. AnimationSet(false) lets the fade-out keep its own
     * interpolator.
     */
    fun animateTextSwap(
        txtJadwalHari: TextView, animFadeOut: Animation,
        showGregorian: Boolean, calendar: Calendar, animFadeIn: Animation
    ) {
        val set = AnimationSet(false).apply {
            addAnimation(animFadeOut)
            setAnimationListener(FadeTextListener(txtJadwalHari, showGregorian, calendar, animFadeIn))
        }
        txtJadwalHari.startAnimation(set)
    }

    /**
     * Shows two long toasts one after the other. It must run on the main thread, which is why
     * refreshLocation posts it through main.handler.
     */
    fun showLocationError(main: Main) {
        Toast.makeText(main, main.getString(R.string.tidak_dapat_coordinat_lokasi), Toast.LENGTH_LONG).show()
        Toast.makeText(main, main.getString(R.string.location_manual), Toast.LENGTH_LONG).show()
    }

    /**
     * Builds a plain-text schedule for tomorrow from main.tomorrow and Main.sholatTomorrow, with
     * one line per prayer time, and copies it. When Main.scheduleReady is false, only a toast is
     * shown. Returns true in both branches.
     */
    fun copyScheduleToClipboard(main: Main): Boolean {
        if (!Main.scheduleReady) {
            Toast.makeText(main.context, R.string.main_var_null, Toast.LENGTH_LONG).show()
        } else {
            val copyText =
                main.getString(R.string.app_name) + "\n\n" +
                        GregorianFormatter.format(main.tomorrow) + " / " +
                        HijriDate.formatHijriWithDay(main.tomorrow) + "\n\n" +
                        main.getString(R.string.main_imsy) + " " + JadwalTextFormatter.format(Main.sholatTomorrow.imsyakiyah) + "\n" +
                        main.getString(R.string.main_subuh) + " " + JadwalTextFormatter.format(Main.sholatTomorrow.subuh) + "\n" +
                        main.getString(R.string.main_terbit) + " " + JadwalTextFormatter.format(Main.sholatTomorrow.terbit) + "\n" +
                        main.getString(R.string.main_dzuhur) + " " + JadwalTextFormatter.format(Main.sholatTomorrow.dzuhur) + "\n" +
                        main.getString(R.string.main_ashar) + " " + JadwalTextFormatter.format(Main.sholatTomorrow.ashar) + "\n" +
                        main.getString(R.string.main_magrib) + " " + JadwalTextFormatter.format(Main.sholatTomorrow.magrib) + "\n" +
                        main.getString(R.string.main_isyak) + " " + JadwalTextFormatter.format(Main.sholatTomorrow.isyak) + "\n\n" +
                        main.getString(R.string.app_name) + " https://share.example/app"
            TextTransfer.copy(main, copyText)
            Toast.makeText(main, R.string.copy_clipboard, Toast.LENGTH_LONG).show()
        }
        return true
    }

    /**
     * Uses the same layout as copyScheduleToClipboard but for today, from main.today and
     * Main.sholatToday, and passes the text to TextTransfer.share. If the schedule is not ready,
     * only a toast appears. Returns true in both branches.
     */
    fun shareSchedule(main: Main): Boolean {
        if (!Main.scheduleReady) {
            Toast.makeText(main.context, R.string.main_var_null, Toast.LENGTH_LONG).show()
        } else {
            val shareText =
                main.getString(R.string.app_name) + "\n\n" +
                        GregorianFormatter.format(main.today) + " / " +
                        HijriDate.formatHijriWithDay(main.today) + "\n\n" +
                        main.getString(R.string.main_imsy) + " " + JadwalTextFormatter.format(Main.sholatToday.imsyakiyah) + "\n" +
                        main.getString(R.string.main_subuh) + " " + JadwalTextFormatter.format(Main.sholatToday.subuh) + "\n" +
                        main.getString(R.string.main_terbit) + " " + JadwalTextFormatter.format(Main.sholatToday.terbit) + "\n" +
                        main.getString(R.string.main_dzuhur) + " " + JadwalTextFormatter.format(Main.sholatToday.dzuhur) + "\n" +
                        main.getString(R.string.main_ashar) + " " + JadwalTextFormatter.format(Main.sholatToday.ashar) + "\n" +
                        main.getString(R.string.main_magrib) + " " + JadwalTextFormatter.format(Main.sholatToday.magrib) + "\n" +
                        main.getString(R.string.main_isyak) + " " + JadwalTextFormatter.format(Main.sholatToday.isyak) + "\n\n" +
                        main.getString(R.string.app_name) + " https://share.example/app"
            TextTransfer.share(main, shareText)
        }
        return true
    }

    /**
     * Posts the swap to handler so the animation starts on that handler's thread, which lets
     * callers on other threads trigger it.
     */
    fun postTextAnimation(
        calendar: Calendar, handler: Handler,
        txtJadwalHari: TextView, showGregorian: Boolean,
        animFadeOut: Animation, animFadeIn: Animation
    ) {
        handler.post {
            animateTextSwap(txtJadwalHari, animFadeOut, showGregorian, calendar, animFadeIn)
        }
    }

    /**
     * Saved preferences are read when hasPlayServices is true, otherwise the last GPSTracker
     * fix. All three values at 0.0 are taken as no fix.
     */
    fun refreshLocation(main: Main) {
        val longitude: Double
        val latitude: Double
        val altitude: Double

        if (main.hasPlayServices) {
            longitude = Preferences.getAutoLongitude(main)
            latitude = Preferences.getAutoLatitude(main)
            altitude = Preferences.getAutoAltitude(main)
        } else {
            longitude = GPSTracker.getLastLongitude()
            latitude = GPSTracker.getLastLatitude()
            altitude = GPSTracker.getLastAltitude()
        }

        // All-zero coordinates mean no location fix is available
        if (longitude == 0.0 && latitude == 0.0 && altitude == 0.0) {
            // With no fix, the toasts go through the handler, auto location is switched off and
            // ManualActivity is opened. Nothing else in this method runs.
            main.handler.post { showLocationError(main) }
            Preferences.setAutoLocation(main, false)
            main.startActivity(Intent(main, ManualActivity::class.java))
        } else {
            // The fix is saved back to preferences before it is used; when hasPlayServices is
            // true, this writes back the values just read.
            Preferences.setAutoLatitude(main, latitude)
            Preferences.setAutoLongitude(main, longitude)
            Preferences.setAutoAltitude(main, altitude)

            val userLocation = UserLocation().apply {
                this.altitude = altitude
                this.latitude = latitude
                this.longitude = longitude
                this.zonaWaktuId = ZoneConfig.offsetHours.toString()
            }
            main.autoLocation = userLocation

            // In AUTO mode, the rest of the work is delegated to CalcMethodLocator on an IO
            // coroutine. The schedule, event, dialog and widget steps in the else branch are
            // therefore skipped here.
            if (Preferences.getCalculationMethod(AppContext.context) == CalculationMethodEnum.AUTO) {
                CoroutineScope(Dispatchers.IO).launch {
                    CalcMethodLocator.calculate(main, main.autoLocation, main.handler)
                }
            } else {
                // Today's and tomorrow's PrayerTimes are computed synchronously from the
                // autoLocation set above and the stored calculation method.
                Main.sholatToday = PrayerTimes(
                    main.today, main.autoLocation!!,
                    Preferences.getCalculationMethod(AppContext.context)
                )
                Main.sholatTomorrow = PrayerTimes(
                    main.tomorrow, main.autoLocation!!,
                    Preferences.getCalculationMethod(AppContext.context)
                )

                // The saved name is shown at once, and the geocoder coroutine below replaces it
                // later. getLocationName must not return null, or the !! throws.
                main.locality = Preferences.getLocationName(main)
                main.updateNextPrayer(main.locality!!)

                // The geocoder is queried with the pair returned by GeoConverter.convert, while
                // prayer times and preferences use the raw latitude and longitude.
                val (safeLat, safeLon) = GeoConverter.convert(latitude, longitude)

                // Geocoder.getFromLocation blocks on a lookup, so it runs on the IO dispatcher. An
                // IOException is only logged and leaves the locality taken from preferences in
                // place.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val geocoder = Geocoder(main, Locale.getDefault())
                        val addresses = geocoder.getFromLocation(safeLat, safeLon, 1)

                        val addressFragments = StringBuilder()
                        if (addresses != null && addresses.isNotEmpty()) {
                            val address = addresses[0]
                            if (address != null) {
                                // StringBuilder appends a null locality as the text "null", which
                                // is why the checks below compare against that string as well as
                                // against empty.
                                addressFragments.append(address.locality)
                            }
                        }

                        main.locality = addressFragments.toString()
                        if (main.locality == "null" || TextUtils.isEmpty(main.locality)) {
                            main.locality = main.getString(R.string.unknownlocation)
                        }

                        main.handler.post { main.updateNextPrayer(main.locality!!) }

                        // Persisting the name lets a later call show it immediately through
                        // getLocationName. An unresolved place is stored as the unknown-location
                        // text.
                        if (main.locality == "null" || TextUtils.isEmpty(main.locality)) {
                            Preferences.setLocationName(main, main.getString(R.string.unknownlocation))
                            main.locality = main.getString(R.string.unknownlocation)
                        } else {
                            Preferences.setLocationName(main, main.locality)
                        }
                    } catch (e: IOException) {
                        Log.e("TAG", "Error retrieving address: ${e.message}")
                    }
                }

                // These steps run right after the coroutine is launched and do not wait for the
                // place name. When fromReceiver is true, the widget update is skipped.
                EventBus.get().post(12)
                main.dismissProgressDialog()
                if (main.fromReceiver) return
                WidgetUpdater.update(main)
            }
        }
    }

    /**
     * Checks the coordinate source once, 30 seconds after the call, inside Main's lifecycleScope.
     * The check is cancelled if Main is destroyed first; otherwise it runs on the main thread, as
     * the Toast and startActivity need. A non-zero result does nothing.
     */
    fun startLocationCheck(mainObject: Main) {
        mainObject.lifecycleScope.launch {
            delay(30000)
            val longitude: Double
            val latitude: Double
            val altitude: Double

            if (mainObject.hasPlayServices) {
                longitude = Preferences.getAutoLongitude(mainObject)
                latitude = Preferences.getAutoLatitude(mainObject)
                altitude = Preferences.getAutoAltitude(mainObject)
            } else {
                longitude = GPSTracker.getLastLongitude()
                latitude = GPSTracker.getLastLatitude()
                altitude = GPSTracker.getLastAltitude()
            }

            // This is the same all-zero test as refreshLocation. On failure, it also posts events
            // 14 and 17 and disables auto location before opening ManualActivity.
            if (longitude == 0.0 && latitude == 0.0 && altitude == 0.0) {
                // dismissProgressDialog skips the dismiss when no dialog exists.
                mainObject.dismissProgressDialog()
                EventBus.get().post(14)
                EventBus.get().post(17)
                Toast.makeText(mainObject.context, mainObject.getString(R.string.tidak_dapat_coordinat_lokasi), Toast.LENGTH_LONG).show()
                Preferences.setAutoLocation(mainObject.context, false)

                val intent = Intent(mainObject.context, ManualActivity::class.java)
                mainObject.startActivity(intent)
            }
        }
    }
}
