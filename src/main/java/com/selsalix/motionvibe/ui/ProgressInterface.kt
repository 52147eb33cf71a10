/*
 * Two-call contract through which callers show, and later hide, a progress display.
 */
package com.selsalix.motionvibe.ui

interface ProgressInterface {
    fun show()
    fun hide()
}
