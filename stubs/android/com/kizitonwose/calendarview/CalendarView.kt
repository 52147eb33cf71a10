// Stand-in for calendarview 1.x (com.kizitonwose.calendarview), which no registry here serves: only the members the app calls.
package com.kizitonwose.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * Horizontally paged months from [setup], one page per month: a grid of week rows of square day cells,
 * each inflated from [dayViewResource] (layout attribute `cv_dayViewResource`) and bound by [dayBinder].
 * The first week starts on the given first day of week; days of the neighbouring months pad the first and last rows.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Only cv_dayViewResource is read from the layout. The library also reads attributes such as
     * cv_orientation, cv_scrollMode and cv_monthHeaderResource, which have no effect in this stub.
     */
    @LayoutRes
    var dayViewResource: Int = attrs?.let { set ->
        (0 until set.attributeCount).firstOrNull { set.getAttributeName(it) == "cv_dayViewResource" }
            ?.let { set.getAttributeResourceValue(it, 0) }
    } ?: 0
        set(value) {
            field = value
            monthAdapter.notifyDataSetChanged()
        }

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            monthAdapter.notifyDataSetChanged()
        }

    private var months: List<YearMonth> = emptyList()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private val monthAdapter = MonthAdapter()

    init {
        // Always horizontal, with one month per snapped page, whatever the layout asks. The
        // library's defaults are vertical orientation and continuous scrolling.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = monthAdapter
    }

    /** Shows the months from [startMonth] to [endMonth] (inclusive) and scrolls to the first. */
    @SuppressLint("NotifyDataSetChanged")
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        months = generateSequence(startMonth) { it.plusMonths(1) }.takeWhile { it <= endMonth }.toList()
        monthAdapter.notifyDataSetChanged()
        scrollToPosition(0)
    }

    /** Rebinds [day]'s cell (the binder's bind is called again for it). */
    fun notifyDayChanged(day: CalendarDay) {
        months.forEachIndexed { index, month ->
            if (weeksOf(month).any { day in it }) monthAdapter.notifyItemChanged(index, day)
        }
    }

    private fun weeksOf(month: YearMonth): List<List<CalendarDay>> {
        val first = month.atDay(1)
        val inDays = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val cells = (inDays + month.lengthOfMonth() + 6) / 7 * 7
        return (0 until cells).map { offset ->
            val date = first.plusDays((offset - inDays).toLong())
            val dateMonth = YearMonth.from(date)
            val owner = when {
                dateMonth < month -> DayOwner.PREVIOUS_MONTH
                dateMonth > month -> DayOwner.NEXT_MONTH
                else -> DayOwner.THIS_MONTH
            }
            CalendarDay(date, owner)
        }.chunked(7)
    }

    /** A week row whose height is a seventh of its width, so that its cells are square. */
    private class WeekRow(context: Context) : LinearLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } else {
                val side = MeasureSpec.getSize(widthMeasureSpec) / 7
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY))
            }
        }
    }

    private class MonthHolder(val root: LinearLayout) : ViewHolder(root) {
        var binder: DayBinder<*>? = null
        var layout = 0
        val containers = mutableListOf<ViewContainer>()
        var days: List<CalendarDay> = emptyList()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(root)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val binder = dayBinder ?: return
            val weeks = weeksOf(months[position])
            if (holder.binder !== binder || holder.layout != dayViewResource) {
                holder.root.removeAllViews()
                holder.containers.clear()
                holder.binder = binder
                holder.layout = dayViewResource
            }
            while (holder.root.childCount > weeks.size) {
                holder.root.removeViewAt(holder.root.childCount - 1)
                repeat(7) { holder.containers.removeAt(holder.containers.size - 1) }
            }
            while (holder.root.childCount < weeks.size) {
                holder.root.addView(newWeekRow(holder, binder))
            }
            holder.days = weeks.flatten()
            holder.days.forEachIndexed { index, day -> bindDay(binder, holder.containers[index], day) }
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int, payloads: MutableList<Any>) {
            val binder = dayBinder
            if (payloads.isEmpty() || binder == null || holder.binder !== binder) {
                onBindViewHolder(holder, position)
                return
            }
            payloads.filterIsInstance<CalendarDay>().forEach { day ->
                val index = holder.days.indexOf(day)
                if (index >= 0) bindDay(binder, holder.containers[index], day)
            }
        }

        private fun newWeekRow(holder: MonthHolder, binder: DayBinder<*>): View {
            check(dayViewResource != 0) { "CalendarView needs a day layout (cv_dayViewResource or dayViewResource)" }
            val row = WeekRow(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val inflater = LayoutInflater.from(context)
            repeat(7) {
                val dayView = inflater.inflate(dayViewResource, row, false)
                dayView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                row.addView(dayView)
                holder.containers.add(binder.create(dayView))
            }
            return row
        }

        @Suppress("UNCHECKED_CAST")
        private fun bindDay(binder: DayBinder<*>, container: ViewContainer, day: CalendarDay) {
            (binder as DayBinder<ViewContainer>).bind(container, day)
        }
    }
}
