/*
 * The same Main and Other split, as a separate enum type.
 */
package com.selsalix.motionvibe.ui.adapter

enum class ClubHoursAllTypeRedesign {
    Main, Other
}
