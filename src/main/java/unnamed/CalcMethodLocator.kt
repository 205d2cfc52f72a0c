/*
 * On the main thread, reverse-geocodes the given location on the IO dispatcher and maps the
 * country code to a calculation method. It then posts the method's value and the country code to
 * the caller's Handler in a Message Bundle, under the keys "calculation_method" and
 * "country_code". A null location only shows a Toast and sends no message, so the handler gets no
 * reply in that case.
 */
package unnamed

import android.content.Context
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.ralviza.jadwalsholat.model.CalculationMethodEnum
import com.ralviza.jadwalsholat.model.UserLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Async detection of calculation method from GPS coordinates.
 */
abstract class CalcMethodLocator {

    companion object {

        /**
         * Detect the best calculation method for the given coordinates.
         * Sends the method's value and the country code via [handler] in a Message Bundle.
         */
        fun calculate(context: Context, lastLocation: UserLocation?, handler: Handler) {

            // The scope belongs to no lifecycle, so the coroutine runs to the end even after the
            // caller is gone. The Toast and handler calls run on the main thread.
            CoroutineScope(Dispatchers.Main).launch {

                if (lastLocation == null) {
                    Toast.makeText(context, "Failed to set location, please refresh again.", Toast.LENGTH_LONG).show()
                } else {
                    // Geocoding may block, so it runs on IO, and the result comes back to the
                    // main-thread coroutine.
                    val address: Address? = withContext(Dispatchers.IO) {
                        PrayerCalculator.reverseGeocode(context, lastLocation.latitude, lastLocation.longitude)
                    }

                    // A null address and a null country code both become "". That empty code picks
                    // the fallback below and is still sent as "country_code".
                    val countryCode = address?.countryCode ?: ""

                    val calculationMethodEnum = if (countryCode.isNotEmpty()) {
                        CalculationMethodResolver.resolve(countryCode)
                    } else {
                        // Fallback when no country could be found for the coordinates.
                        CalculationMethodEnum.IMS
                    }

                    val message = Message()
                    val bundle = Bundle()
                    bundle.putString("calculation_method", calculationMethodEnum.value)
                    bundle.putString("country_code", countryCode)
                    message.data = bundle

                    handler.sendMessage(message)
                } //end=if(lastLocation==null)
            } //end=CoroutineScope
        }

    } //end=companion
}
