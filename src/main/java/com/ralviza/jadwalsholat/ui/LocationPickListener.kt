package com.ralviza.jadwalsholat.ui

import com.ralviza.jadwalsholat.model.UserLocationList
import unnamed.LocationPickDialog

/**
 * The index position refers to activity.searchResults. The picked entry is saved to the database and
 * appended unchecked.
 */
class LocationPickListener(private val activity: ManualActivity) : LocationPickDialog.Listener {
    override fun onLocationSelected(position: Int) {
        activity.dbHandler.dao.create(activity.searchResults[position])
        activity.locations.add(UserLocationList(false, activity.searchResults[position]))
        activity.adapterLocation.notifyDataSetChanged()
    }
}
