/*
 * Binds one reservation row, showing trimmed date, time, instructor, location, program and
 * resources, plus a cancel button whose tap calls the supplied callback.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.databinding.ItemReservationsBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ReservationDisplayableItem(
	val scheduleGuide: String,
	val date: String,
	val time: String,
	val resources: String,
	val location: String,
	val program: String,
	val instructor: String,
	val isCancelable: Boolean,
	val onCancel: () -> Unit
) : DiffUtilDisplayableItem {
	/**
	 * Both comparisons return false for any other item.
	 */
	override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false
	override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false

	override fun getViewType(): ViewType
		= ViewType.RESERVATION_ITEM

	override fun bind(view: View) {
		val binding = ItemReservationsBinding.bind(view)
		// Each text is trimmed, so leading or trailing whitespace in the source strings does not
		// show.
		binding.reservationDate.text = date.trim()
		binding.reservationTime.text = time.trim()
		binding.reservationInstructor.text = instructor.trim()
		binding.reservationLocation.text = location.trim()
		binding.reservationProgram.text = program.trim()
		binding.reservationResources.text = resources.trim()
		// Visibility is set on every bind, so a recycled view does not keep the previous row's
		// button state.
		binding.reservationCancelButton.visibility = if (isCancelable) View.VISIBLE else View.GONE
		// The listener is attached even when the button is GONE, but a gone view takes no taps, so
		// taps reach onCancel only on cancelable rows.
		binding.reservationCancelButton.setOnClickListener {
			onCancel()
		}
	}
}
