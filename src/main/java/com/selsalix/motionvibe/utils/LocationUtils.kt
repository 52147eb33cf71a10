package com.selsalix.motionvibe.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens a geo: URI in a map app that can handle it.
 */
object LocationUtils {

    fun showDirections(
        activity: Activity,
        latitude: Double,
        longitude: Double,
        address1: String?,
        city: String?,
        zipcode: String?
    ) {
        val geo = "geo:$latitude,$longitude"
        // The joined string is trimmed only at its ends, so a null middle part leaves two spaces,
        // e.g. "?q=1 Main  12345".
        val query = if (address1 != null || city != null || zipcode != null) {
            "?q=${address1 ?: ""} ${city ?: ""} ${zipcode ?: ""}".trim()
        } else ""
        val gmmIntentUri = Uri.parse(geo + query)

        val mapIntent = Intent(Intent.ACTION_VIEW)
        mapIntent.data = gmmIntentUri
        // If no activity resolves the intent, nothing happens.
        if (mapIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(mapIntent)
        }
    }
}
