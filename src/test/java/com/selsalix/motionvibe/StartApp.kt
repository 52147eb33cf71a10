/*
 * Launches the manifest's launcher activity under Robolectric while a BackendStandIn server runs,
 * then prints every shown text in view order and saves a PNG of the window's decor view. The
 * server is stopped in a finally block, so a launch that throws still frees its port.
 */
package com.selsalix.motionvibe

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): launches the app's launcher activity from the manifest in Robolectric against the backend
 * stand-in, prints the texts on screen and saves a screenshot to target/start.png. Kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT)
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The launch intent names its activity only as a class-name string, so the class is
            // loaded by reflection; Class.forName returns Class<*>, which makes the narrowing cast
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            // Runs work that start-up posted to the main thread before any view is read.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("== ${type.simpleName} (backend stand-in at ${backend.baseUrl()})")
            texts(root).forEach { println(it) }
            // createBitmap throws on a 0 width or height, and a view not yet laid out measures 0,
            // so each side is kept at 1 px or more.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: target/start.png")
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Gives the text, or the hint in brackets when the text is blank, or nothing when both are
        // blank: an empty field hinted Email prints [Email].
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
