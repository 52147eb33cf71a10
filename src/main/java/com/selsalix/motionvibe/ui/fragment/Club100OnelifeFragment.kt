/*
 * Club100OnelifeFragment plays a bundled video inside a full-height bottom sheet and closes the
 * sheet when playback ends. The dialog setup, binding lifecycle and analytics on resume follow the
 * same pattern as the badge sheet. onViewCreated checks that the host is MainActivity, then points
 * the video view at a raw resource. It starts playback once the video is prepared and dismisses
 * the sheet on completion.
 */
package com.selsalix.motionvibe.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.NavigationCallback
import com.selsalix.motionvibe.databinding.Dialog100ClubOnelifeBinding
import com.selsalix.motionvibe.firebase.Analytics

class Club100OnelifeFragment : BottomSheetDialogFragment(), NavigationCallback {
    private var _binding: Dialog100ClubOnelifeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var callback: NavigationCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Show the sheet at full height, already expanded
            setOnShowListener {
                // Without the sheet container the listener does nothing, so the sheet keeps its
                // default height.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Dragging down hides the sheet outright instead of leaving it collapsed.
                    skipCollapsed = true
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = Dialog100ClubOnelifeBinding.inflate(inflater, container, false).let {
        _binding = it
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A host other than MainActivity throws IllegalStateException before the video is set up.
        callback = activity as? MainActivity ?: throw IllegalStateException("Activity must be of type MainActivity")
        binding.apply {
            val rawResource = "android.resource://com.motionvibe.onelife/" + com.selsalix.motionvibe.R.raw.onelife_video
            onelifeVideoView.setVideoURI(Uri.parse(rawResource))
            // Playback starts only after the player reports it is prepared, because the URI loads
            // asynchronously.
            onelifeVideoView.setOnPreparedListener { it.start() }
            // When the video finishes, the sheet closes by itself.
            onelifeVideoView.setOnCompletionListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let {
            it.analytics?.apply {
                trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.CHALLENGE_COMPLETE, Analytics.ScreenClass.MA))
            }
        }
    }

    companion object {
        fun newInstance() = Club100OnelifeFragment()
    }
}
