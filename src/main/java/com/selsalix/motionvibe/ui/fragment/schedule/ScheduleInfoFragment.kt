/*
 * Shows one schedule entry's details in a bottom sheet that opens at full height and already
 * expanded. getInstance puts the entry and the department name into the arguments bundle.
 * onViewCreated reads them back, starts an AppService request for the event's instructors and
 * fills the fixed fields through setupUI. Duration, intensity and experience appear as progress
 * bars, animated from their current value with staggered start delays. The instructor request is
 * held in a CompositeDisposable that onDestroyView clears, and onDestroyView also releases the
 * view binding.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.FitnessProInstructor
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.databinding.FragmentScheduleInfoBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.FitnessProDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.attachProgressInterface

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ScheduleInfoFragment : Hilt_ScheduleInfoFragment() {

    @Inject
    lateinit var appService: AppService

    /**
     * _binding is non-null only between onCreateView and onDestroyView, and the binding getter
     * throws outside that window.
     */
    private var _binding: FragmentScheduleInfoBinding? = null
    private val binding get() = _binding!!

    private val delegateAdapter: DelegateAdapter = DelegateAdapter()
    /**
     * This list is a field, so it keeps growing with each call to setupInstructorPictures on the
     * same instance.
     */
    private val instructorList = mutableListOf<DiffUtilDisplayableItem>()
    private var departmentName = ""
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs once the dialog is shown and the sheet container exists. It forces full height and
        // the expanded state, and skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at the peek height.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentScheduleInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only this flavor changes the header colour; other flavors keep the layout's own
        // background.
        if (Flavor.flavor == Flavor.onelifegoogle) {
            binding.scheduleInfoHeaderBg.setBackgroundColor(
                resources.getColor(R.color.lightBlue)
            )
        }

        // toString on a null String gives "null", so a missing department name is displayed as
        // that text.
        departmentName = arguments?.getString(DEPT_NAME).toString()
        // The cast throws if the argument is absent, so the fragment has to be created through
        // getInstance.
        val schedule = arguments?.getSerializable(SCHEDULE) as ScheduleResultItem

        // Null group or organization ids are sent as 0. The host activity is cast to
        // ProgressInterface, so it must implement that interface.
        val disposable = appService.getEventInstructorList(
            schedule.eventGroupId ?: 0,
            schedule.organizationID ?: 0
        ).attachProgressInterface(activity as ProgressInterface)
            .subscribe({ it ->
                if (!it.isNullOrEmpty()) {
                    setupInstructorPictures(instructors = it)
                }
            }, { FirebaseCrashlytics.getInstance().recordException(it) })
        disposable.addTo(compositeDisposable)

        setupUI(schedule)
    }

    /**
     * Sets all three bars back to zero. animateProgress starts from a bar's current progress, so a
     * later run animates up from empty.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.scheduleInfoDurationProgress.progress = 0
        binding.scheduleInfoIntensityProgress.progress = 0
        binding.scheduleInfoExperienceProgress.progress = 0
    }

    private fun setupUI(schedule: ScheduleResultItem) {
        binding.scheduleInfoHeaderBg.setOnClickListener { dismiss() }

        // A null array makes its comparison false, so the section is hidden only when both first
        // entries are empty strings. An empty array makes first() throw.
        if (schedule.instructorNameArray?.first() == "" && schedule.instructorPicsLiveArray?.first() == "") {
            binding.scheduleInfoFitnessProsItem.visibility = View.GONE
        } else {
            binding.fitnessProsRV.layoutManager =
                LinearLayoutManager(binding.fitnessProsRV.context, LinearLayoutManager.HORIZONTAL, false)
            binding.fitnessProsRV.adapter = delegateAdapter
        }

        binding.scheduleInfoDepartmentName.text = departmentName
        binding.scheduleInfoActivityName.text = schedule.eventName

        binding.scheduleInfoDuration.text = schedule.duration?.filter { it.isDigit() }
        // The digits are scaled against 60. For "45 min" the digits give 45, and 45 * 100 / 60 =
        // 75. Text with no digits gives 0, and 90 gives 150.
        val durationProgress = (schedule.duration?.filter { it.isDigit() }?.toIntOrNull() ?: 0) * 100 / 60
        binding.scheduleInfoDurationProgress.progress = 0
        animateProgress(binding.scheduleInfoDurationProgress, durationProgress, 500)

        // An unknown or null intensity maps to 0. The experience mapping below does the opposite
        // and falls back to 100 for anything other than its two named levels, null included.
        val intensityProgress = when (schedule.intensityLevel) {
            "Low" -> 33
            "Medium" -> 66
            "High" -> 100
            else -> 0
        }
        animateProgress(binding.scheduleInfoIntensityProgress, intensityProgress, 1000)

        val experienceProgress = when (schedule.experience) {
            "Beginner" -> 20
            "Intermediate" -> 60
            else -> 100
        }
        animateProgress(binding.scheduleInfoExperienceProgress, experienceProgress, 1500)

        binding.activityDescription.text =
            HtmlCompat.fromHtml(schedule.eventDescription ?: "", 0)

        binding.fitnessProsAtLocation.text =
            getString(R.string.schedule_atLocation, schedule.organizationName)
    }

    private fun setupInstructorPictures(instructors: List<FitnessProInstructor>) {
        binding.scheduleInfoFitnessProsItem.visibility = View.VISIBLE
        instructors.forEach {
            val displayableItem = FitnessProDisplayableItem(
                picture = it.profileFileNameMobile ?: "",
                name = it.firstName?.trim() + " " + it.lastName?.trim()
            )
            instructorList.add(displayableItem)
        }
        // The adapter receives the whole accumulated list, including entries from any earlier
        // call.
        delegateAdapter.updateItems(instructorList)
    }

    /**
     * ObjectAnimator drives the bar's progress setter by the property name, moving from the bar's
     * current value to the target. The callers stagger the starts at 500, 1000 and 1500 ms, while
     * each animation runs 1500 ms.
     */
    fun animateProgress(progressView: ProgressBar, percentage: Int, delay: Long) {
        val animation = ObjectAnimator.ofInt(progressView, "progress", progressView.progress, percentage)
        animation.duration = 1500 // Animation duration in milliseconds
        animation.repeatCount = 0 // Number of times to repeat the animation
        animation.startDelay = delay // Delay before starting the animation in milliseconds
        animation.start()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity().application as BaseApp).analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                screenName = Analytics.ScreenName.SCHEDULE_DETAILS,
                screenClass = Analytics.ScreenClass.MA
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes the pending instructor request, so its callback cannot reach the
        // binding after it is set to null.
        compositeDisposable.clear()
        _binding = null
    }


    companion object {
        private const val SCHEDULE = "schedule"
        private const val DEPT_NAME = "departmentName"
        /**
         * The schedule is stored as Serializable and the name as a String. The system keeps the
         * arguments across fragment recreation, so onViewCreated can read them again.
         */
        fun getInstance(
            schedule: ScheduleResultItem,
            departmentName: String
        ): ScheduleInfoFragment {
            return ScheduleInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SCHEDULE, schedule)
                    putString(DEPT_NAME, departmentName)
                }
            }
        }
    }
}
