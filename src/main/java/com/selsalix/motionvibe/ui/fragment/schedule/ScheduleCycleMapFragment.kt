/*
 * Shows a full-height bottom sheet where the user picks a bike from a studio's cycle map for one
 * scheduled class and then registers for it. The schedule comes in through the fragment arguments.
 * onViewCreated fetches the cycles, turns them into a row-by-column Seat grid and hands it to the
 * seat view, while a coroutine loads the instructor picture. Selecting a seat rewires the main
 * button to registerBike. A "Registered" reply swaps the first page out for a confirmation page,
 * whose buttons post a fragment result and close the sheet. Rx subscriptions share one
 * CompositeDisposable that is cleared in onStop.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.api.model.ScheduleStudioCycle
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.BottomSheetScheduleCycleMapBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.animateInRight
import com.selsalix.motionvibe.utils.animateOutLeft
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.views.SeatView.Seat
import com.selsalix.motionvibe.views.SeatView.SeatViewListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ScheduleCycleMapFragment : Hilt_ScheduleCycleMapFragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, so binding throws if used outside that window.
     */
    private var _binding: BottomSheetScheduleCycleMapBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var appService: AppService

    /**
     * Instructor picture loaded by the coroutine in onViewCreated; toSeat copies whatever value is
     * present at the moment the grid is built.
     */
    private var mBitmap: Bitmap? = null
    lateinit var schedule: ScheduleResultItem
    /**
     * Collects both network subscriptions; clear() cancels them but leaves the container usable,
     * so a later registerBike can still add to it.
     */
    val disposable = CompositeDisposable()
    /**
     * Last seat reported by seatSelected; it stays uninitialized until the user taps a selectable
     * seat.
     */
    lateinit var userSeat: Seat

    companion object {
        private const val SCHEDULE = "schedule"

        /**
         * Puts the schedule into the arguments as a Serializable so onViewCreated can read it back
         * under the same key.
         */
        fun getInstance(schedule: ScheduleResultItem): ScheduleCycleMapFragment {
            return ScheduleCycleMapFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(SCHEDULE, schedule)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops in-flight cycle-map or registration requests once the dialog is no longer visible,
        // so their callbacks do not touch views afterwards.
        disposable.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only after the dialog is shown, so height and state are set
        // in the show listener.
        dialog.setOnShowListener{
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down hides the sheet directly instead of stopping
                // at a collapsed peek height.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetScheduleCycleMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if the fragment was not created through getInstance, because the argument
        // would then be missing.
        schedule = arguments?.getSerializable(SCHEDULE) as ScheduleResultItem
        val user = User.get(requireContext())

        val mImageUrl = schedule.instructorPicsLiveArray?.firstOrNull()
        // Runs on the fragment's lifecycle scope, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { mBitmap = getBitmapFromUrl(mImageUrl ?: "") }

        binding.bikeView.setSeatDrawer(BikeSeatDrawer())
        binding.bikeView.setSeatViewListener(object : SeatViewListener {
            // Records the seat and switches the main button from the "Select your bike" prompt to
            // registering this seat.
            override fun seatSelected(selectedSeat: Seat, selectedSeats: HashMap<String, Seat>) {
                userSeat = selectedSeat
                handleButton(selectedSeat)
                Toast.makeText(context, "You've selected: ${selectedSeat.seatName}", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun seatReleased(releasedSeat: Seat, selectedSeats: HashMap<String, Seat>) {
                handleButton()
            }

            override fun canSelectSeat(clickedSeat: Seat, selectedSeats: HashMap<String, Seat>): Boolean {
                // Type 2 covers taken, TV, fan and instructor spots from toSeat, so only type 1 or
                // 0 seats can be picked.
                return clickedSeat.type != 2
            }
        })

        // Without a stored user, no map is requested and the seat view stays in its initial state.
        if (user != null) {
            disposable.add(
                appService.getCycleMapForStudio(
                    schedule.studioID ?: 0,
                    user.appUserId,
                    schedule.eventID ?: 0,
                    schedule.scheduleDateLocalShort + " " + schedule.localTime
                ).attachProgressInterface(activity as ProgressInterface)
                    .first(emptyList())
                    .map { cycles: List<ScheduleStudioCycle> ->
                        val validCycles = cycles
                            .filter { (it.cycleTypeEnum != null) }

                        // The grid is sized by the highest row and column numbers (1-based)
                        val maxRow = validCycles.maxByOrNull {
                            it.row
                        }?.row ?: 0

                        val maxColumn = validCycles
                            .maxByOrNull { it.column }?.column ?: 0

                        // Cells with no matching cycle keep a default Seat. For example, cycles
                        // reaching row 3 and column 5 give a 3 by 5 array, and the cycle at row 2,
                        // column 4 lands in [1][3].
                        val resultCycles = Array(maxRow) { Array<Seat?>(maxColumn) { Seat() } }

                        validCycles.forEach {
                            val seat = it.toSeat()
                            resultCycles[it.row - 1][it.column - 1] = seat
                        }
                        resultCycles
                    }.subscribe({ result: Array<Array<Seat?>> ->
                        val dateFromBackend =
                            schedule.scheduleDate?.filter { it.isDigit() }?.toLong() ?: 0L
                        val formattedDate =
                            SimpleDateFormat("MMM dd").format(dateFromBackend)
                        val dayOfWeek = SimpleDateFormat("EEEE").format(dateFromBackend)

                        binding.cyclePopupActivityDate.text =
                            "${schedule.localTime} $dayOfWeek | $formattedDate"
                        binding.cyclePopupActivityTitle.text = schedule.eventName

                        // The column count is the longest row's length; every row built above has
                        // maxColumn entries.
                        binding.bikeView.initSeatView(
                            result,
                            result.size,
                            result.maxByOrNull { it.size }?.size ?: 0
                        )
                        binding.bikeView.visibility = View.VISIBLE

                        // Fills the confirmation-page labels now, so they already hold text when
                        // changeUIAfterRegistration slides them in.
                        binding.cyclePopupActivityDate2nd.text =
                            "${schedule.localTime} $dayOfWeek | $formattedDate"
                        binding.cyclePopupActivityTitle2nd.text = schedule.eventName
                        binding.cyclePopupActivityLocation.text = "at ${schedule.organizationName}"
                    }, {
                        Toast.makeText(context, "There was a problem", Toast.LENGTH_SHORT).show()
                        // On failure the user sees a generic toast and the exception goes to
                        // Crashlytics; the seat view stays as it was.
                        FirebaseCrashlytics.getInstance().recordException(it)
                    })
            )
        }

        binding.cyclePopupClose.setOnClickListener {
            dismiss()
        }

        binding.gotItBtn.setOnClickListener {
            // Default action until a seat is chosen; handleButton and changeUIAfterRegistration
            // replace this listener later.
            Toast.makeText(context, "Select your bike", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null seat, as from seatReleased, only resets the button to the prompt; a seat also updates
     * the label text and binds registration to that seat.
     */
    private fun handleButton(seat: Seat? = null) {
        val binding = binding
        seat?.let {
            binding.selectedSeatText.text =
                getString(R.string.schedule_selectedSeat, it.seatName)
            binding.gotItBtn.setOnClickListener {
                registerBike(seat)
            }
        } ?: run {
            binding.gotItBtn.setOnClickListener {
                Toast.makeText(context, "Select your bike", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun ScheduleStudioCycle.toSeat(): Seat {
        // Maps the cycle kind to the seat view's type codes: 1 for available, 2 for blocked kinds,
        // and 0 for any other value.
        val cycleType = when (cycleTypeEnum) {
            ScheduleStudioCycle.CycleType.Available -> {
                1
            }
            ScheduleStudioCycle.CycleType.Taken,
            ScheduleStudioCycle.CycleType.TV,
            ScheduleStudioCycle.CycleType.Fan,
            ScheduleStudioCycle.CycleType.Instructor -> {
                2
            }
            else -> {
                0
            }
        }

        val drawable = if (cycleTypeEnum == null) null else R.drawable.circular_progress_bar_thin

        return Seat().apply {
            // The cycle ID is stored as text here and parsed back to an Int when registering.
            id = studioCycleID.toString()
            type = cycleType
            isSelected = false
            drawableResourceName = drawable.toString()
            rowIndex = row
            columnIndex = column
            seatName = cycleName ?: ""
            // Row and column are joined as "row,column", for example "2,4".
            rowName = "$row,$column"

            if (cycleTypeEnum == ScheduleStudioCycle.CycleType.Instructor) {
                instructorBitmap = mBitmap
            }
        }
    }

    private fun registerBike(seat: Seat) {
        val dateFromBackend =
            schedule.scheduleDate?.filter { it.isDigit() }?.toLong() ?: 0L
        // Registration uses a fixed US-locale month/day/year pattern, joined with the local time,
        // unlike the display formats in onViewCreated.
        val formattedDate = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(dateFromBackend)
        val user = User.get(requireContext())

        user?.let {
            disposable.add(
                appService.registerCycle(
                    it.appUserId,
                    schedule.eventID ?: 0,
                    "$formattedDate ${schedule.localTime}",
                    seat.id?.toInt() ?: 0
                ).attachProgressInterface(activity as ProgressInterface)
                    .subscribe({
                        // Success is judged only by the first response item's message being
                        // exactly "Registered"; any other message shows a retry toast.
                        if (it[0].message == "Registered") {
                            changeUIAfterRegistration()
                        } else {
                            Toast.makeText(
                                context,
                                "There was a problem. Try again.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }, { ScheduleCycleMapFragmentRegisterBikeClosure1x2(it) })
            )
        }
    }

    /**
     * Slides the seat-picking page out to the left and the confirmation page in from the right,
     * then makes both exits report the registration.
     */
    private fun changeUIAfterRegistration() {
        binding.cyclePopupTopBarTitle.animateOutLeft()
        binding.cyclePopupTopContainer.animateOutLeft()
        binding.cyclePopupActivityDate.animateOutLeft()
        binding.cyclePopupActivityTitle.animateOutLeft()
        binding.bikeView.animateOutLeft()
        binding.cyclePopupBottomContainer.animateOutLeft()
        binding.bottomNoteTitle.animateOutLeft()
        binding.bottomNoteDesc.animateOutLeft()

        binding.cyclePopupActivityDate2nd.animateInRight()
        binding.cyclePopupActivityTitle2nd.animateInRight()
        binding.cyclePopupActivityLocation.animateInRight()
        binding.cyclePopupTopContainer2nd.animateInRight()
        binding.topContainerTitle.animateInRight()
        binding.topContainerDescription.animateInRight()

        binding.cyclePopupBottomContainer2nd.animateInRight()
        binding.selectedSeatText.animateInRight()
        binding.cyclePopupBottomContainerBlue.animateInRight()
        binding.popupReminderImg.animateInRight()
        binding.popupReminder.animateInRight()

        binding.gotItBtn.setOnClickListener {
            // Sends the schedule and position 0 under "updateStateAfterRegistration", so a
            // listener registered for that key can refresh its state before the sheet closes.
            setFragmentResult(
                "updateStateAfterRegistration",
                bundleOf(
                    "bundleKey" to schedule,
                    "position" to 0
                )
            )
            dismiss()
        }

        binding.cyclePopupClose.setOnClickListener {
            setFragmentResult(
                "updateStateAfterRegistration",
                bundleOf(
                    "bundleKey" to schedule,
                    "position" to 0
                )
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Switches the load to the IO dispatcher, so onViewCreated can call it from the main-thread
     * lifecycle scope.
     */
    suspend fun getBitmapFromUrl(imageUrl: String): Bitmap? =
        withContext(Dispatchers.IO, ScheduleCycleMapFragmentGetBitmapFromUrlClosure2(imageUrl, this))

    override fun onResume() {
        super.onResume()
        (requireActivity().application as BaseApp).analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.SCHEDULE_MAP, Analytics.ScreenClass.MA
            )
        )
    }
}
