/*
 * Adds View extensions that list what a person actually sees below a view. shownViews walks the
 * tree in pre-order and stops at any view that is not shown, so a hidden parent hides all of its
 * children. shownTexts and shown build on it to read visible texts or find a visible view by id.
 */
package com.selsalix.motionvibe.checkin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The views a person sees under this one */
internal fun View.shownViews(): List<View> =
    if (!isShown) emptyList()
    else listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shownViews() } } ?: emptyList())

/**
 * Keeps only TextViews (including their subclasses) in the shown views, in tree order.
 */
internal fun View.shownTexts(): List<String> = shownViews().filterIsInstance<TextView>().map { it.text.toString() }

/**
 * Returns the first shown view with this id, or null if none is shown or if that view is not a T.
 */
internal inline fun <reified T : View> View.shown(id: Int): T? = shownViews().firstOrNull { it.id == id } as? T
