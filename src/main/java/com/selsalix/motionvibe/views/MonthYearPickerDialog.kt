/*
 * A DialogFragment with month and year number pickers, seeded from the given date, that reports
 * the choice to a listener set through setListener. Months show short names over values 0 to 11,
 * and years run from 100 before the date's year up to MAX_YEAR. Ok sends year, month plus one and
 * day 1 to the listener; Cancel cancels the dialog.
 */
package com.selsalix.motionvibe.views

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.DialogMonthYearPickerBinding
import java.util.Calendar
import java.util.Date

class MonthYearPickerDialog(val date: Date = Date()) : DialogFragment() {

    /**
     * Nullable, so pressing Ok with no listener set does nothing.
     */
    private var listener: DatePickerDialog.OnDateSetListener? = null

    companion object {
        private const val MAX_YEAR = 2030
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogMonthYearPickerBinding.inflate(requireActivity().layoutInflater)


        val cal = Calendar.getInstance()
        cal.time = date

        val monthPicker = binding.pickerMonth
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        monthPicker.value = cal[Calendar.MONTH]
        monthPicker.displayedValues = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "June",
            "July", "Aug", "Sep", "Oct", "Nov", "Dec")

        monthPicker.isClickable = false

        monthPicker.setTextColor(monthPicker.context.getColor(R.color.white))

        val yearPicker = binding.pickerYear
        val year = cal[Calendar.YEAR]
        // For a date in year Y the range is Y-100 to MAX_YEAR, with Y preselected.
        yearPicker.minValue = year - 100
        yearPicker.maxValue = MAX_YEAR
        yearPicker.value = year

        yearPicker.setTextColor(yearPicker.context.getColor(R.color.white))

        // Calendar months are 0-based, so the listener gets 1 to 12 (picker value 0 for Jan gives
        // 1); the view argument is null and the day is fixed at 1.
        return AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.MonthYearPicker))
            .setView(binding.root)
            .setTitle("Please Select View Month")
            .setPositiveButton("Ok") { _, _ ->
                listener?.onDateSet(null,
                    binding.pickerYear.value,
                    binding.pickerMonth.value + 1,
                    1)
            }
            .setNegativeButton("Cancel") { _, _ ->
                dialog?.cancel()
            }
            .create()
    }

    fun setListener(listener: DatePickerDialog.OnDateSetListener?) {
        this.listener = listener
    }
}
