/*
 * Shows a rating dialog for one class. The date, class name, start time and instructor come from
 * its arguments. The user picks one to five stars, may type a comment, and then sends the review
 * to the service. Star clicks and the text watcher update starCount and comment, and the done
 * button reads both when it calls clickedReviewBtn. That method rejects a zero rating and calls
 * appService.getEventReviewInsert. On success it cross-fades the main layout into the success
 * layout; on failure it shows a toast, fades out the done button and records the error.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.DialogReviewActivityBinding
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.loadCircularDrawable
import com.selsalix.motionvibe.utils.logError
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityReviewDialog() : BaseFragment<DialogReviewActivityBinding>() {

    constructor(
        date: String,
        className: String,
        classStart: String,
        instructorName: String,
        instructorImgUrl: String,
        scheduleId: Int
    ) : this() {
        // The getters below read these same keys back, so the key strings in both places must
        // match.
        arguments = bundleOf(
            "date" to date, "className" to className, "classStart" to classStart,
            "instructorName" to instructorName, "instructorImgUrl" to instructorImgUrl, "scheduleId" to scheduleId
        )
    }

    // kept in the arguments, so that the framework can recreate the dialog
    val date: String get() = requireArguments().getString("date").orEmpty()
    val className: String get() = requireArguments().getString("className").orEmpty()
    val classStart: String get() = requireArguments().getString("classStart").orEmpty()
    val instructorName: String get() = requireArguments().getString("instructorName").orEmpty()
    /**
     * A missing key gives an empty URL, which setupView treats as "no picture" and skips loading.
     */
    val instructorImgUrl: String get() = requireArguments().getString("instructorImgUrl").orEmpty()
    /**
     * getInt returns 0 when the key is absent.
     */
    val scheduleId: Int get() = requireArguments().getInt("scheduleId")

    override var navigationSettings: NavigationSettings? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogReviewActivityBinding {
        return DialogReviewActivityBinding.inflate(inflater, container, false)
    }

    override fun trackAnalytics() {
    }

    /**
     * While this is still 0, clickedReviewBtn stops with a toast instead of sending anything.
     */
    private var starCount = 0 // to keep track of the filled stars
    /**
     * This is sent even if the comment area was never opened, in which case it is sent empty.
     */
    private var comment = "" // to keep track of the entered comment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() = with(binding) {

        reviewActivityDate.text = date
        reviewActivityClassName.text = className
        // The start time is upper-cased before it is put into the formatted location string.
        reviewActivityLocation.text =
            getString(R.string.notifications_reviewDialog_classLocation, classStart.uppercase())
        reviewActivityInstructorsName.text = instructorName
        if (instructorImgUrl.isNotEmpty()) {
            reviewActivityProfilePic.loadCircularDrawable(instructorImgUrl)
        }

        reviewActivityCommentBtn.setOnClickListener {
            // showComment also hides this button, so once the comment area is open the button is
            // no longer visible to tap again.
            if (reviewActivityCommentLayout.isVisible) {
                hideComment()
            } else {
                showComment()
            }
        }

        reviewActivityClose.setOnClickListener {
            // Both close buttons leave the same way, through the activity's back handling.
            requireActivity().onBackPressed()
        }

        reviewActivitySuccessClose.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // starCount and comment are read when the button is clicked, not when the listener is set,
        // so the latest rating and text are passed.
        reviewActivityDone.setOnClickListener { clickedReviewBtn(scheduleId, starCount, comment, it) }

        // Each star passes its 1-based position, so the values stay within 1..5, as starSelected's
        // when expects.
        reviewActivityStar1.setOnClickListener {
            starSelected(1)
        }
        reviewActivityStar2.setOnClickListener {
            starSelected(2)
        }
        reviewActivityStar3.setOnClickListener {
            starSelected(3)
        }
        reviewActivityStar4.setOnClickListener {
            starSelected(4)
        }
        reviewActivityStar5.setOnClickListener {
            starSelected(5)
        }

        reviewActivityCommentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            override fun afterTextChanged(s: Editable?) {
                // This keeps the whole current text after every edit, not just the changed part.
                comment = s.toString()
            }
        })
    }

    private fun resetStars() = with(binding) {
        reviewActivityStar1.setImageResource(R.drawable.ic_star_unselected)
        reviewActivityStar2.setImageResource(R.drawable.ic_star_unselected)
        reviewActivityStar3.setImageResource(R.drawable.ic_star_unselected)
        reviewActivityStar4.setImageResource(R.drawable.ic_star_unselected)
        reviewActivityStar5.setImageResource(R.drawable.ic_star_unselected)
    }

    /**
     * For example, index 3 selects stars[0] to stars[2], leaves the last two unselected and shows
     * the rating-3 label.
     */
    fun starSelected(index: Int) = with(binding) {
        starCount = index

        val stars = listOf(
            reviewActivityStar1,
            reviewActivityStar2,
            reviewActivityStar3,
            reviewActivityStar4,
            reviewActivityStar5
        )

        val ratingText = when (index) {
            1 -> R.string.notifications_reviewDialog_review_rating1
            2 -> R.string.notifications_reviewDialog_review_rating2
            3 -> R.string.notifications_reviewDialog_review_rating3
            4 -> R.string.notifications_reviewDialog_review_rating4
            5 -> R.string.notifications_reviewDialog_review_rating5
            else -> {}
        }

        // Resetting first lets a lower rating clear the higher stars: going from 5 to 2 leaves
        // stars 3 to 5 unselected.
        resetStars()
        for (i in 0 until index) {
            stars[i].setImageResource(R.drawable.ic_review_star_selected)
        }

        reviewActivityRating.isVisible = true
        reviewActivityRating.text = getString(ratingText as Int)
    }

    private fun showComment() = with(binding) {
        reviewActivityCommentLayout.isVisible = true
        reviewActivityCommentBtn.isVisible = false
    }

    private fun hideComment() = with(binding) {
        reviewActivityCommentLayout.isVisible = false
        reviewActivityCommentBtn.isVisible = true
    }

    private fun clickedReviewBtn(
        scheduleID: Int,
        starCount: Int,
        comment: String = "",
        view: View
    ) {
        // The binding is copied into a local, so the animation callbacks below use the binding
        // that existed at click time.
        val binding = binding

        if (starCount == 0) {
            Toast.makeText(requireContext(), "Please select a rating", Toast.LENGTH_SHORT).show()
            return
        }

        // This animator is only configured here. It starts from fadeInAnimator's start action, so
        // both 1000 ms fades run at the same time.
        val fadeOutAnimator = binding.reviewActivityMainLayout.animate()
            .alpha(0f)
            .withEndAction {
                binding.reviewActivityMainLayout.isVisible = false
            }
            .setDuration(1000)

        val fadeInAnimator = binding.reviewActivitySuccessLayout.animate()
            .alpha(1f)
            .withStartAction {
                fadeOutAnimator.start()
                binding.reviewActivitySuccessLayout.isVisible = true
            }
            .withEndAction {
                // Because it runs in the view lifecycle scope, this delayed fade is cancelled if
                // the view is destroyed during the 3 second wait.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(3_000) // 3 seconds
                    ViewCompat.animate(binding.reviewActivityMainLayout)
                        .alpha(0f)
                        .withEndAction {
                            binding.reviewActivityMainLayout.isVisible = false
                        }
                        .setDuration(1000)
                        .start()
                }
            }
            .setDuration(1000)

        val completable = appService.getEventReviewInsert(scheduleID, starCount, comment)

        // addTo ties the subscription to the fragment's disposable container, so it can be
        // disposed together with the others.
        completable.subscribe(
            {
                // The success animation starts only after the service confirms the insert.
                fadeInAnimator.start()
            },
            { err ->
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_somethingWentWrong),
                    Toast.LENGTH_SHORT
                ).show()
                // On failure the done button fades out and is then hidden, so this dialog offers
                // no second submit.
                ViewCompat.animate(view)
                    .alpha(0f)
                    .withEndAction {
                        view.isVisible = false
                    }
                    .setDuration(1000)
                    .start()
                // The error goes both to Crashlytics and to the app's own log.
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(err)
                logError(err, "getEventReviewInsert failed")
            }
        ).addTo(disposable)
    }
}
