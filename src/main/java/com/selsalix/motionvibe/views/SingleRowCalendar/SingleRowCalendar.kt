package com.selsalix.motionvibe.views.SingleRowCalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.databinding.ItemCalendarSelectedBinding
import com.selsalix.motionvibe.databinding.ItemCalendarUnselectedBinding
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * A horizontal strip of days in one row (day letter over day number); a tap on a day selects it.
 * Give it its days with [setDates], listen with [onDateSelected], read [selectedDate].
 */
class SingleRowCalendar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dates: List<LocalDate> = emptyList()
        private set

    var selectedDate: LocalDate? = null
        private set

    /** Told of each day the member selects (not of the selection given with [setDates]) */
    var onDateSelected: ((LocalDate) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = DaysAdapter()
    }

    /** Shows [dates] with [selected] selected (the first day by default) */
    fun setDates(dates: List<LocalDate>, selected: LocalDate? = dates.firstOrNull()) {
        this.dates = dates
        selectedDate = selected
        adapter?.notifyDataSetChanged()
        dates.indexOf(selected).takeIf { it >= 0 }?.let { scrollToPosition(it) }
    }

    /** Selects [date] (a day of the strip) and tells [onDateSelected] */
    fun select(date: LocalDate) {
        val index = dates.indexOf(date)
        if (index < 0) return
        val previous = dates.indexOf(selectedDate)
        selectedDate = date
        if (previous >= 0) adapter?.notifyItemChanged(previous)
        adapter?.notifyItemChanged(index)
        onDateSelected?.invoke(date)
    }

    private class DayHolder(view: View, val letter: TextView, val number: TextView) : ViewHolder(view)

    private inner class DaysAdapter : Adapter<DayHolder>() {
        override fun getItemCount(): Int = dates.size

        override fun getItemViewType(position: Int): Int = if (dates[position] == selectedDate) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) ItemCalendarSelectedBinding.inflate(inflater, parent, false)
                .let { DayHolder(it.root, it.dayLetter, it.dayNumber) }
            else ItemCalendarUnselectedBinding.inflate(inflater, parent, false)
                .let { DayHolder(it.root, it.dayLetter, it.dayNumber) }
        }

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            val date = dates[position]
            holder.letter.text = date.dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.US)
            holder.number.text = date.dayOfMonth.toString()
            holder.itemView.setOnClickListener { select(date) }
        }
    }
}
