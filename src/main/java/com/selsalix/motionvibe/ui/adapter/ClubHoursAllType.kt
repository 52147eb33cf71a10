/*
 * Two-value enum, Main and Other, for kinds of club hours.
 */
package com.selsalix.motionvibe.ui.adapter

enum class ClubHoursAllType {
    Main, Other
}
