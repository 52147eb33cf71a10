/*
 * Shows a redesigned club-hours row. getViewType maps type to one of two redesign layouts. bind
 * takes the selectedDay pair of hour strings from ClubHoursAll and fills only the layout that
 * matches type. For the main layout, bind also calls func whenever the first string is not shown
 * as "Closed". Unlike the first string, the second string is written as it is, without the
 * "Closed" rule.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.selsalix.motionvibe.api.model.ClubHoursAll
import com.selsalix.motionvibe.databinding.ItemClubHoursAllRedesignBinding
import com.selsalix.motionvibe.databinding.ItemClubHoursMainRedesignBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import java.util.Calendar

class ClubHoursInfoDisplayableItemRedesign(
    private val hours: ClubHoursAll,
    private val selectedDay: Int,
    val type: ClubHoursAllTypeRedesign,
    val func: () -> Unit
) : DiffUtilDisplayableItem {
    /**
     * Every instance of this class matches every other instance as the same item.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return other is ClubHoursInfoDisplayableItemRedesign
    }

    /**
     * Content matches when hours and selectedDay are equal; type and func are not compared.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return (other as? ClubHoursInfoDisplayableItemRedesign)?.let {
            it.hours == hours && it.selectedDay == selectedDay
        } ?: false
    }

    override fun getViewType(): ViewType {
        return when (type) {
            ClubHoursAllTypeRedesign.Main -> ViewType.CLUB_HOURS_MAIN_REDESIGN
            ClubHoursAllTypeRedesign.Other -> ViewType.CLUB_HOURS_ALL_REDESIGN
        }
    }

    override fun bind(view: View) {
        when (type) {
            ClubHoursAllTypeRedesign.Main -> {
                // The binding is created inside the branch, so only the layout that matches type
                // is bound.
                val bindingMain = ItemClubHoursMainRedesignBinding.bind(view)
                // A selectedDay that is not a Calendar day constant gives null. The first text is
                // then empty and the second view is hidden.
                val hours = when (selectedDay) {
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
                val defaultHours1 = if (hours != null && hours.first?.startsWith(":00") == true) "Closed" else hours?.first ?: ""

                // An empty first string, for example from a missing day, also differs from
                // "Closed", so func still runs in that case.
                if (defaultHours1 != "Closed") {
                    func()
                }

                bindingMain.locationInfoMainHours.text = defaultHours1
                bindingMain.locationInfoMainHours2.apply {
                    // Hidden when the second string is null or blank or the pair is missing; the
                    // text may then be set to null.
                    isVisible = hours?.second?.isNotBlank() ?: false
                    text = hours?.second
                }
            }
            ClubHoursAllTypeRedesign.Other -> {
                val bindingAll = ItemClubHoursAllRedesignBinding.bind(view)
                val hours = when (selectedDay) {
                    Calendar.SUNDAY -> hours.run { sundayHours to sundayHours1 }
                    Calendar.MONDAY -> hours.run { mondayHours to mondayHours1 }
                    Calendar.TUESDAY -> hours.run { tuesdayHours to tuesdayHours1 }
                    Calendar.WEDNESDAY -> hours.run { wednesdayHours to wednesdayHours1 }
                    Calendar.THURSDAY -> hours.run { thursdayHours to thursdayHours1 }
                    Calendar.FRIDAY -> hours.run { fridayHours to fridayHours1 }
                    Calendar.SATURDAY -> hours.run { saturdayHours to saturdayHours1 }
                    else -> null
                }

                // Same derivation as in the Main branch, but func is not called here.
                val defaultHours1 = if (hours != null && hours.first?.startsWith(":00") == true) "Closed" else hours?.first ?: ""

                // this.hours is the constructor field, because the local hours shadows it.
                bindingAll.locationInfoHoursLabelsFirst.text = this.hours.hoursName
                bindingAll.locationInfoHoursFirst.text = defaultHours1
                bindingAll.locationInfoHoursSecond.apply {
                    isVisible = hours?.second?.isNotBlank() ?: false
                    text = hours?.second
                }
            }
        }
    }
}
