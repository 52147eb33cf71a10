package com.selsalix.motionvibe.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.isCurrentDateInBetween
import com.selsalix.motionvibe.utils.px
import java.util.Calendar
import java.util.Date

class HomeHeaderDisplayableItem(
    val data: HomeData,
    val isLoading: Boolean,
    val job: JobInfo? = null,
    val showConnected: Boolean,
    val onClickMenu: () -> Unit,
    @param:StringRes val connectStepTitle: Int,
    @param:StringRes val connectStepDescription: Int,
    val showFreeTicketAvailable: Boolean,
    @param:StringRes val promoClubTitle: Int,
    @param:StringRes val promoClubDescription: Int,
    private val buttonClick: ((String, String, () -> Unit) -> Unit)?,
    private val workoutOfTheWeek: CurrentWorkout?,
    private val onHomeButtonClicked: (String) -> Unit,
    private val combinedPromoBanner: CombinedPromoDTO?,
    private val lastCheckInDate: Date?,
    var totalCheckinCount: Int?,
    private val billingInfo: BillingInfo?,
    private val onLinkClicked: (String, String, Int?, Int?, Int?, Boolean) -> Unit,
    private val onAnimationFinished: (HomeHeaderPopupType) -> Unit,
) : DiffUtilDisplayableItem {
    private var canShowBadge: Boolean = false
    private var wasPopupShown: Boolean = false
    private var isAnimationRunning: Boolean = false

    private val checkInCount = data.data?.summaryDTO?.dailyCheckIns
    private val checkInGoal = data.data?.summaryDTO?.checkInGoal ?: Conf.defaultCheckinGoal
    private val streak = data.data?.summaryDTO?.checkInStreak
    private val streakGoal = data.data?.summaryDTO?.checkInStreakGoal ?: Conf.defaultStreakGoal
    private val reward = data.data?.summaryDTO?.reward
    private val timeRemaining = data.data?.summaryDTO?.timeRemaining()
    private val freeTickets = data.data?.coinDTO?.freeTickets

    override val key: String
        get() = "HomeHeaderDisplayableItem_$checkInCount||$checkInGoal||$streak||$streakGoal||$reward||$freeTickets||$workoutOfTheWeek||$timeRemaining"

    private fun cropTopBackgroundImage(image: ImageView, resources: Resources) {
        image.scaleType = ImageView.ScaleType.MATRIX //required
        val matrix: Matrix = image.imageMatrix
        val scale = resources.displayMetrics.widthPixels / image.drawable.intrinsicWidth.toFloat()
        matrix.postScale(scale, scale)
        image.imageMatrix = matrix
    }

    private fun setCheckInText(view: ItemHomeHeaderBinding) {
        val checkinCountText = view.root.context.getString(R.string.home_profile_checkInCount, checkInCount ?: 0)
        val checkInCountSpannable = SpannableString(checkinCountText)

        val checkInCountStart = checkinCountText.indexOf((checkInCount ?: 0).toString(), 0, ignoreCase = false)
        if (checkInCountStart != -1) {
            checkInCountSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                checkInCountStart,
                checkInCountStart + (checkInCount ?: 0).toString().length + 1,
                0
            )
        }
        view.homeHeaderBurn.text = checkInCountSpannable
    }

    private fun bindTotalCheckinCount(view: ItemHomeHeaderBinding) {
        when (Flavor.flavor) {
            Flavor.ffc,
            Flavor.ffcgoogle,
            Flavor.ffchuawei,
            -> {
                if (canShowBadge && totalCheckinCount != null) {
                    val isBadgeShown = canShowBadge
                    view.homeHeader100ClubContainer.visibility = if (isBadgeShown) View.VISIBLE else View.GONE
                    setup100ClubChallenge(view)
                }
            }

            Flavor.onelife -> {
                if (canShowBadge) {
                    view.club100OnelifeContainer.visibility = View.VISIBLE
                    setup100ClubOnelife(view)
                }
            }

            Flavor.onelifegoogle -> {
                if (canShowBadge) {
                    view.club100MerritContainer.visibility = View.VISIBLE
                    setup100ClubMerrit(view)
                }
            }

            Flavor.queensland -> {
                if (canShowBadge && isCurrentDateInBetween("02/26/2024", "04/01/2024")) {
                    view.FFCChallengeContainer.visibility = View.VISIBLE
                    setupFFCChallenge(view)
                }
            }

            Flavor.motionvibe, Flavor.threeHomes,
            -> {
                if (canShowBadge) {
                    view.homeHeader150ClubContainer.visibility = View.VISIBLE
                    setupUpHomeHeader150Club(view, is100 = true)
                }
            }

            Flavor.premier,
            -> {
                if (canShowBadge) {
                    view.homeHeader150ClubContainer.visibility = View.VISIBLE
                    setupUpHomeHeader150Club(view)
                }
            }

            else -> {}
        }
    }
    private fun setup100ClubOnelife(view: ItemHomeHeaderBinding) {
        val checkInsThreshold = 100

        val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

        view.homeHeader100ClubOnelife?.progress = 0

        view.homeHeader100ClubTitleOnelife.text =
            view.root.context.getString(
                R.string.workouts_in_onelife,
                Calendar.getInstance().get(Calendar.YEAR).toString()
            )
        view.homeHeader100ClubOnelifeProgress.text = "${totalCheckinCount?.toString() ?: "0"}"

        if((totalCheckinCount ?: 0) >= 100) {
            view.homeHeader100ClubDescriptionOnelife.text = "Keep it up!"
        }

        if (!isAnimationRunning) {
            val animator = ObjectAnimator.ofInt(
                view.homeHeader100ClubOnelife,
                "progress",
                view.homeHeader100ClubOnelife?.progress ?: 0,
                progress,
            )
            animator.duration = 2000
            animator.repeatCount = 0
            animator.startDelay = 2000
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation)

                    if ((totalCheckinCount ?: 0) >= 100 && !observedPreferences.hasSeen100Popup) {
                        observedPreferences.hasSeen100Popup = true
                        onAnimationFinished.invoke(HomeHeaderPopupType.Onelife100)
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isAnimationRunning = true
                }
            })
            animator.start()
        }
    }

    private fun setup100ClubMerrit(view: ItemHomeHeaderBinding) {
        val checkInsThreshold = 100

        val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

        view.homeHeader100ClubPbMerrit?.progress = 0
        view.homeHeader100ClubTitleMerrit?.text =
            view.root.context.getString(
                R.string.home_150club_title,
                totalCheckinCount ?: 0,
                Calendar.getInstance().get(Calendar.YEAR).toString(),
            )
        if (Flavor.flavor === Flavor.onelifegoogle) {
            view.homeHeader100ClubDescriptionMerrit.text = view.root.context.getString(
                R.string.home_100club_description_onelife,
            )
        } else {
            view.homeHeader100ClubDescriptionMerrit?.text =
                view.root.context.getString(R.string.home_100club_description, progress.toString())
        }

        val animator =
            ObjectAnimator.ofInt(
                view.homeHeader100ClubPbMerrit,
                "progress",
                view.homeHeader100ClubPbMerrit?.progress ?: 0,
                progress,
            )
        animator.duration = 2000
        animator.repeatCount = 0
        animator.startDelay = 2000
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(
                    animation: Animator,
                    isReverse: Boolean,
                ) {
                    super.onAnimationEnd(animation)

                    if (totalCheckinCount == 100 && !wasPopupShown) {
                        wasPopupShown = true
                        onAnimationFinished.invoke(HomeHeaderPopupType.Club100)
                    }
                }
            },
        )
        animator.start()
    }

    private fun setupFFCChallenge(itemView: ItemHomeHeaderBinding) {
        itemView.homeHeaderHolidayHustleProgressText.text =
            itemView.root.context.getString(R.string.home_FFCChallenge_completed, totalCheckinCount ?: 0)

        if((totalCheckinCount ?: 0) >= 20) {
            itemView.homeHeaderHolidayHustleDescription.text = "Congratulations! You've completed the Pot o' Gold challenge. We'll be in touch regarding your prize!"
            itemView.homeHeaderHolidayHustleProgressText.visibility = View.GONE
        }

        itemView.homeHeaderHolidayHustleTapForDetails.setOnClickListener {
            onLinkClicked("Pot o' Gold Usage Challenge: Mar 1 - Mar 31", "http://club.example/pot-o-gold", null,
                null,
                null,
                false
                )
        }
    }

    private fun setupUpHomeHeader150Club(
        itemView: ItemHomeHeaderBinding,
        is100: Boolean = false
    ) {
        if (!is100) {
            val checkInsThreshold = 150

            val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

            itemView.homeHeader150ClubPb?.progress = 0

            val animator =
                ObjectAnimator.ofInt(
                    itemView.homeHeader150ClubPb,
                    "progress",
                    itemView.homeHeader150ClubPb?.progress ?: 0,
                    progress,
                )
            animator.duration = 2000
            animator.repeatCount = 0
            animator.startDelay = 2000
            animator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean,
                    ) {
                        super.onAnimationEnd(animation)

                        if (totalCheckinCount == 150 && !wasPopupShown) {
                            wasPopupShown = true
                            onAnimationFinished.invoke(HomeHeaderPopupType.Club150)
                        }
                    }
                },
            )
            animator.start()

            itemView.homeHeader150ClubTitle?.text =
                itemView.root.context.getString(
                    R.string.home_150club_title,
                    totalCheckinCount ?: 0,
                    Calendar.getInstance().get(Calendar.YEAR).toString(),
                )
            itemView.homeHeader150ClubDescription?.text =
                itemView.root.context.getString(R.string.home_150club_description, progress.toString())
        } else {
            val checkInsThreshold = 100

            val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

            itemView.homeHeader150ClubPb?.progress = 0

            itemView.homeHeader150ClubImage.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.homeHeader150ClubImage.context,
                    R.drawable.ic_100club,
                ),
            )
            itemView.homeHeader150ClubImage.setLayoutParams(
                (itemView.homeHeader150ClubImage.getLayoutParams() as ConstraintLayout.LayoutParams).also { params ->
                    params.height = 60.px.toInt()
                    params.width = 60.px.toInt()
                },
            )

            val animator =
                ObjectAnimator.ofInt(
                    itemView.homeHeader150ClubPb,
                    "progress",
                    itemView.homeHeader150ClubPb?.progress ?: 0,
                    progress,
                )
            animator.duration = 2000
            animator.repeatCount = 0
            animator.startDelay = 2000
            animator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean,
                    ) {
                        super.onAnimationEnd(animation)

                        if (totalCheckinCount == 100 && !wasPopupShown) {
                            wasPopupShown = true
                            onAnimationFinished.invoke(HomeHeaderPopupType.Club100)
                        }
                    }
                },
            )
            animator.start()

            itemView.homeHeader150ClubTitle?.text =
                itemView.root.context.getString(
                    R.string.home_150club_title,
                    totalCheckinCount ?: 0,
                    Calendar.getInstance().get(Calendar.YEAR).toString(),
                )
            itemView.homeHeader150ClubDescription?.text =
                itemView.root.context.getString(R.string.home_100club_description, progress.toString())
        }
    }

}
