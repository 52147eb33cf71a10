/*
 * Club100BadgeFragment shows a full-height bottom sheet that congratulates the user on finishing a
 * challenge, with its title, image and extra lines chosen by the build flavor. onCreateDialog
 * makes the sheet open fully expanded. onCreateView creates the view binding, which stays held
 * until onDestroyView clears it. onViewCreated requires a MainActivity host and fills in the
 * flavor-specific content. Each onResume logs a challenge-complete screen event through the host
 * activity's analytics.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.NavigationCallback
import com.selsalix.motionvibe.databinding.DialogClub100BadgePopupBinding
import com.selsalix.motionvibe.firebase.Analytics

class Club100BadgeFragment : BottomSheetDialogFragment(), NavigationCallback {
    private var _binding: DialogClub100BadgePopupBinding? = null
    /**
     * Non-null accessor for _binding; it is only valid between onCreateView and onDestroyView, and
     * reading it outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var callback: NavigationCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Show the sheet at full height, already expanded
            setOnShowListener {
                // If the Material sheet container is not found, the listener returns early and the
                // sheet keeps its default height and state.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // The params are assigned back after changing height so the container actually
                // takes MATCH_PARENT.
                bottomSheet.layoutParams = layoutParams
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                    // collapsed peek height.
                    skipCollapsed = true
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = DialogClub100BadgePopupBinding.inflate(inflater, container, false).let {
        _binding = it
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be MainActivity; any other host, or no activity at all, throws
        // IllegalStateException here.
        callback = activity as? MainActivity ?: throw IllegalStateException("Activity must be of type MainActivity")
        with(binding) {
            // Only two flavors change the content; any other flavor keeps the layout's own text
            // and image.
            when(Flavor.flavor) {
                Flavor.merritgoogle -> {
                    popupWinterClassicTitle.text = "Congratulations!\nWelcome to the Harborview Fitness 100 Club for 2023."
                    wellBeInTouch.text = "Please remember to pick up your free 100 Club t-shirt at the welcome desk."
                    // GONE, not INVISIBLE, so these lines also give up their space in the layout.
                    thanks.visibility = View.GONE
                    niceWork.visibility = View.GONE
                }
                Flavor.ymcainlandnw -> {
                    popupWinterClassicImage.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), com.selsalix.motionvibe.R.drawable.ic_150_club_progress))
                    popupWinterClassicTitle.text = "Congratulations!\nYou've completed the 150 Challenge"
                }
                else -> {}
            }
            popupClub100Arrow.setOnClickListener {
                // Closing goes through the activity's back handling instead of calling dismiss()
                // directly.
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so its view references are not kept after the view is destroyed, since
        // the fragment can outlive its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let {
            // analytics is nullable, so no event is sent when it is null or when the host is not
            // MainActivity.
            it.analytics?.apply {
                trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.CHALLENGE_COMPLETE, Analytics.ScreenClass.MA))
            }
        }
    }

    companion object {
        fun newInstance() = Club100BadgeFragment()
    }
}
