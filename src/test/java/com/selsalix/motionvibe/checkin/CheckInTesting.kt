package com.selsalix.motionvibe.checkin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and its clock) until [done], for at most 10 s: the app's calls run on other threads too */
internal fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The views a person sees under this one */
internal fun View.shownViews(): List<View> =
    if (!isShown) emptyList()
    else listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shownViews() } } ?: emptyList())

internal fun View.shownTexts(): List<String> = shownViews().filterIsInstance<TextView>().map { it.text.toString() }

internal inline fun <reified T : View> View.shown(id: Int): T? = shownViews().firstOrNull { it.id == id } as? T
