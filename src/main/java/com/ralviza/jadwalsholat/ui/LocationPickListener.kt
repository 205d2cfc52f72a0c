package com.ralviza.jadwalsholat.ui

import com.ralviza.jadwalsholat.model.UserLocationList
import unnamed.LocationPickDialog

/**
 * The index i refers to activity.searchResults. The picked entry is saved to the database and
 * appended unchecked.
 */
class LocationPickListener(private val activity: ManualActivity) : LocationPickDialog.Listener {
    override fun onLocationSelected(i: Int) {
        activity.dbHandler.dao.create(activity.searchResults[i])
        activity.locations.add(UserLocationList(false, activity.searchResults[i]))
        activity.adapterLocation.notifyDataSetChanged()
    }
}
