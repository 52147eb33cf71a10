/*
 * Downloads an image from a URL string over HTTP and decodes it into a Bitmap, as a suspending
 * function that ignores the CoroutineScope it is given. On any IOException it prints the trace and
 * returns the fragment's default profile drawable scaled to 35 by 35 pixels.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.selsalix.motionvibe.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope

internal class ScheduleCycleMapFragmentGetBitmapFromUrlClosure2(
    private val imageUrl: String,
    private val fragment: ScheduleCycleMapFragment,
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return try {
            // A malformed URL throws MalformedURLException, an IOException, so it also falls back
            // to the default image.
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            connection.inputStream.let {
                // decodeStream returns null when the bytes cannot be decoded, so a successful
                // download can still yield null.
                BitmapFactory.decodeStream(it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Load default image
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(
                    fragment.resources, R.drawable.ic_profile_default_image
                ), 35, 35, false
            )
        }
    }
}
