/*
 * Opens the phone dialer for a number without placing the call.
 */
package com.selsalix.motionvibe.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    /** Opens the dialer with the number filled in */
    fun callNumber(phone: String, context: Context) {
        // Keeps only digits and '+', so "(12) 34-56" becomes "123456".
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.filter { it.isDigit() || it == '+' }}"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
