/*
 * Shows one club-hours row for a single Calendar weekday. getViewType picks the main or other
 * layout from type. bind takes that day's pair of hour strings from ClubHoursAll, turns them into
 * display text, and writes them into the matching binding. The second line is hidden when its text
 * is empty.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.selsalix.motionvibe.api.model.ClubHoursAll
import com.selsalix.motionvibe.databinding.ItemClubHoursAllBinding
import com.selsalix.motionvibe.databinding.ItemClubHoursMainBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import java.util.Calendar

class ClubHoursInfoDisplayableItem(
    private val hours: ClubHoursAll,
    private val weekDay: Int,
    private val type: ClubHoursAllType
) : DiffUtilDisplayableItem {
    /**
     * Any two instances of this class count as the same item, so the list treats them as one row
     * whose content may change.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return other is ClubHoursInfoDisplayableItem
    }

    /**
     * Content equality rests on hours and weekDay only.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return (other as? ClubHoursInfoDisplayableItem)?.let {
            it.hours == hours && it.weekDay == weekDay
        } ?: false
    }

    override fun getViewType(): ViewType {
        return when (type) {
            ClubHoursAllType.Main -> ViewType.CLUB_HOURS_MAIN
            ClubHoursAllType.Other -> ViewType.CLUB_HOURS_ALL
        }
    }

    override fun bind(view: View) {
        // Both bindings are lazy, so only the binding for the current type is created on this
        // view.
        val bindingMain by lazy { ItemClubHoursMainBinding.bind(view) }
        val bindingAll by lazy { ItemClubHoursAllBinding.bind(view) }
        // Builds a (first, second) pair for the day. Any weekDay that is not a Calendar day
        // constant gives null, and both texts then become empty.
        val hours = when (weekDay) {
            Calendar.SUNDAY -> hours.run { sundayHours to sundayHours1 }
            Calendar.MONDAY -> hours.run { mondayHours to mondayHours1 }
            Calendar.TUESDAY -> hours.run { tuesdayHours to tuesdayHours1 }
            Calendar.WEDNESDAY -> hours.run { wednesdayHours to wednesdayHours1 }
            Calendar.THURSDAY -> hours.run { thursdayHours to thursdayHours1 }
            Calendar.FRIDAY -> hours.run { fridayHours to fridayHours1 }
            Calendar.SATURDAY -> hours.run { saturdayHours to saturdayHours1 }
            else -> null
        }

        // Hours starting with ":00" are shown as closed
        val defaultHours1 =
            if (hours != null && hours.first?.startsWith(":00") == true) "Closed" else hours?.first
                ?: ""
        // A null string or a missing pair becomes an empty string, which hides the second view
        // below.
        val defaultHours2 =
            if (hours != null && hours.second?.startsWith(":00") == true) "Closed" else hours?.second
                ?: ""

        when (type) {
            ClubHoursAllType.Main -> {
                bindingMain.locationMainHours?.text = defaultHours1
                bindingMain.locationMainHours1?.apply {
                    isVisible = defaultHours2.isNotBlank()
                    text = defaultHours2
                }
            }
            ClubHoursAllType.Other -> {
                // this.hours means the constructor's ClubHoursAll, because the local hours shadows
                // it here.
                bindingAll.clubHoursTitle?.text = this.hours.hoursName
                bindingAll.clubHours?.text = defaultHours1
                bindingAll.clubHours1?.apply {
                    isVisible = defaultHours2.isNotBlank()
                    text = defaultHours2
                }
            }
        }
    }
}
