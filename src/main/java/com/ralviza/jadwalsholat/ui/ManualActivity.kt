/*
 * Keeps a database-backed list of saved locations and lets the user mark one as the manual
 * location stored in Preferences. On create it loads the stored rows into `locations` before
 * handing that list to the adapter. A row is checked when its coordinates equal the saved ones.
 * The add button opens a search dialog, and the query is geocoded on an IO coroutine into
 * `searchResults`. Back on the main thread, processSearchResults either saves a single hit
 * directly or opens LocationPickDialog, whose LocationPickListener saves the picked entry.
 * Checking a row writes its values to Preferences, and removing a row deletes it from the database
 * first.
 */
package com.ralviza.jadwalsholat.ui

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.location.Geocoder
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralviza.jadwalsholat.R
import com.ralviza.jadwalsholat.model.UserLocation
import com.ralviza.jadwalsholat.model.UserLocationList
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.code.geocoder.GeoAddressService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.sql.SQLException
import java.util.TimeZone
import unnamed.LanguageHelper
import unnamed.BaseActivity
import unnamed.DbHandler
import unnamed.LocationAdapter
import unnamed.LocationPickDialog
import unnamed.NetworkChecks
import unnamed.Preferences

class ManualActivity : BaseActivity() {

    lateinit var infoText: TextView
    lateinit var locationList: RecyclerView
    lateinit var fabAdd: FloatingActionButton
    lateinit var adapterLocation: LocationAdapter
    lateinit var imgBack: ImageView
    /**
     * Set by loadLocations on a coordinate match and by onItemChecked when a row becomes checked;
     * unchecking a row leaves it unchanged.
     */
    var selectedLocation: UserLocation? = null
    lateinit var dbHandler: DbHandler
    lateinit var geoAddressService: GeoAddressService
    lateinit var alertDialog: AlertDialog
    private val TAG = "MANUAL_ACTIVITY"

    /**
     * The list given to LocationAdapter; this class and LocationPickListener mutate it, and each
     * change is followed by notifyDataSetChanged.
     */
    val locations = mutableListOf<UserLocationList>()
    /**
     * Written on the IO coroutine, then read on the main thread by processSearchResults and, by
     * index, by LocationPickListener.
     */
    val searchResults = mutableListOf<UserLocation>()
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_manual)

        dbHandler = DbHandler(this)
        geoAddressService = GeoAddressService(com.google.code.geocoder.Geocoder())

        infoText = findViewById(R.id.txt_info)
        locationList = findViewById(R.id.lv_location)
        fabAdd = findViewById(R.id.fab_add)
        imgBack = findViewById(R.id.img_back)

        locationList.itemAnimator = DefaultItemAnimator()
        locationList.layoutManager = LinearLayoutManager(this)

        imgBack.setOnClickListener { this@ManualActivity.onBackClicked(it) }

        // Must run after dbHandler exists and before the adapter is built over `locations`.
        loadLocations()

        adapterLocation = LocationAdapter(locations, object : LocationAdapter.Listener {
            override fun onItemChecked(position: Int, value: Boolean) {
                // Clearing first makes a check exclusive. With A checked and B not, checking B
                // leaves only B checked, while unchecking A leaves no row checked.
                clearSelection()
                locations[position].setChecked(value)
                if (value) {
                    selectedLocation = locations[position].getUserLocation()
                    selectedLocation!!.let {
                        // Preferences are written only when a row becomes checked; unchecking
                        // keeps the previously stored coordinates and name.
                        Preferences.setManualAltitude(this@ManualActivity, it.getAltitude())
                        Preferences.setManualLongitude(this@ManualActivity, it.getLongitude())
                        Preferences.setManualLatitude(this@ManualActivity, it.getLatitude())
                        Preferences.setLocationName(this@ManualActivity, it.getAlamat())
                    }
                }
                adapterLocation.notifyDataSetChanged()
            }

            override fun onItemRemoved(position: Int) {
                try {
                    // The database delete comes first, so if it throws SQLException the row stays
                    // in the list and on screen.
                    dbHandler.dao.delete(locations[position].getUserLocation())
                    locations.removeAt(position)
                    adapterLocation.notifyDataSetChanged()
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }
        })

        locationList.adapter = adapterLocation
        fabAdd.setOnClickListener { this@ManualActivity.onAddClicked(it) }
    }

    override fun onDestroy() {
        // Warns when the activity is destroyed with no saved locations left.
        if (locations.isEmpty()) {
            Toast.makeText(this@ManualActivity, getString(R.string.location_manual), Toast.LENGTH_LONG).show()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        LanguageHelper.applyLanguage(this, this)
    }

    private fun postFetchErrorOnUi(pd: ProgressDialog) {
        runOnUiThread { showFetchError(pd) }
    }

    private fun showFetchError(pd: ProgressDialog) {
        Toast.makeText(this@ManualActivity, getString(R.string.error_getdata), Toast.LENGTH_LONG).show()
        pd.dismiss()
    }

    private fun onSearchConfirmed(edtSearch: EditText, dialog: DialogInterface, which: Int) {
        searchLocation(edtSearch.text.toString())
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAddClicked(view: View) {
        val edtSearch = EditText(this)
        edtSearch.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        showSearchDialog(edtSearch)
    }

    private fun searchLocation(query: String) {
        // Both guards show a toast and return before any progress dialog is shown, so nothing
        // needs dismissing.
        if (!NetworkChecks.isOnline()) {
            Toast.makeText(this@ManualActivity, R.string.setting_hint_connection, Toast.LENGTH_LONG).show()
            return
        }
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(this@ManualActivity, getString(R.string.insert_city), Toast.LENGTH_LONG).show()
            return
        }

        val pd = ProgressDialog(this@ManualActivity)
        pd.setMessage("loading. please wait..")
        pd.isIndeterminate = false
        // The dialog cannot be cancelled by the user; it is dismissed only by processSearchResults
        // or showFetchError.
        pd.setCancelable(false)
        pd.show()

        scope.launch {
            try {
                // Emptied at the start of every search so hits from an earlier query do not
                // remain.
                searchResults.clear()
                // Asks the platform geocoder for at most 20 matches. Each match becomes a
                // UserLocation with altitude 0.0, longitude before latitude, and the device's
                // default time zone id.
                val addresses = Geocoder(this@ManualActivity).getFromLocationName(query, 20)
                addresses?.forEach { location ->
                    searchResults.add(UserLocation(location.getFeatureName(), 0.0, location.longitude, location.latitude, TimeZone.getDefault().id))
                }
                // Fall back to the Google geocoding service when the platform geocoder finds nothing
                if (searchResults.isEmpty()) {
                    // For each address component, every type equal to
                    // "administrative_area_level_2" adds one entry. All of these entries share the
                    // single geometry location of the result.
                    val geocoderResult = geoAddressService.getAddress(query)
                    val components = geocoderResult.getAddressComponents()
                    components.forEach { component ->
                        component.getTypes().forEach { type ->
                            if (type == "administrative_area_level_2") {
                                searchResults.add(UserLocation(component.getLongName(), 0.0, geocoderResult.getGeometry().getLocation().getLng().toDouble(), geocoderResult.getGeometry().getLocation().getLat().toDouble(), TimeZone.getDefault().id))
                            }
                        }
                    }
                }
                // The emptiness flag is computed here on the IO thread, before switching to the
                // main thread.
                processSearchResults(pd, searchResults.isEmpty())
            } catch (e: Exception) {
                // Any exception, from either geocoder or from the save in processSearchResults,
                // ends in the error toast and dialog dismissal on the UI thread.
                postFetchErrorOnUi(pd)
            }
        }
    }

    private fun showSearchDialog(edtSearch: EditText) {
        val view = LayoutInflater.from(this@ManualActivity).inflate(R.layout.dialog_search, null)
        val edtSearch = view.findViewById<EditText>(R.id.edt_search)
        // The positive button passes the text of the field inflated from dialog_search to
        // searchLocation; the negative button only dismisses.
        alertDialog = AlertDialog.Builder(this@ManualActivity)
            .setView(view)
            .setPositiveButton(R.string.dialog_search_button) { dialog, which -> this@ManualActivity.onSearchConfirmed(edtSearch, dialog, which) }
            .setNegativeButton(R.string.dialog_search_cancle) { dialog, which -> this@ManualActivity.dismissDialog(dialog, which) }
            .create()
        alertDialog.show()
    }

    private fun loadLocations() {
        try {
            // Matching uses exact Double equality with the stored manual latitude and longitude.
            // If several rows match, each is checked and selectedLocation ends as the last one. On
            // SQLException, rows added before the failure remain.
            dbHandler.dao.queryForAll().forEach { location ->
                if (location.getLatitude() == Preferences.getManualLatitude(this@ManualActivity) &&
                    location.getLongitude() == Preferences.getManualLongitude(this@ManualActivity)) {
                    selectedLocation = location
                    locations.add(UserLocationList(true, location))
                } else {
                    locations.add(UserLocationList(false, location))
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    private suspend fun processSearchResults(pd: ProgressDialog, isEmpty: Boolean) {
        withContext(Dispatchers.Main) {
            // With no results, a toast appears. With exactly one result, it is saved and appended
            // unchecked without asking. With two or more results, the pick dialog lets the user
            // choose one entry.
            when {
                isEmpty -> Toast.makeText(this@ManualActivity, getString(R.string.notfound_getdata), Toast.LENGTH_LONG).show()
                searchResults.size == 1 -> {
                    dbHandler.dao.create(searchResults[0])
                    locations.add(UserLocationList(false, searchResults[0]))
                    adapterLocation.notifyDataSetChanged()
                }
                else -> LocationPickDialog(this@ManualActivity, searchResults, LocationPickListener(this@ManualActivity))
            }
            // Reached in every branch, so the progress dialog always closes after a search that
            // got this far.
            pd.dismiss()
        }
    }

    private fun clearSelection() {
        // Only changes the flags; the caller refreshes the adapter afterwards.
        locations.forEach { location -> location.setChecked(false) }
    }
}
