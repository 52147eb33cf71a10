package com.selsalix.motionvibe.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.AppBanner
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.px
import java.text.SimpleDateFormat
import java.util.Calendar

class HomeHeaderDisplayableItem(
    private val onAnimationFinished: (HomeHeaderPopupType) -> Unit,
    private val onLinkClicked: (String, String, Int?, Int?, Int?, Boolean) -> Unit,
    var totalCheckinCount: Int?,
    private var promotions: List<PromotionDisplayableItem>,
    private var appBanners: List<AppBanner>
) : DiffUtilDisplayableItem {

    companion object {
        private const val promotionAutoScrollTime = 4000L
    }

    private var wasPopupShown = false
    var appBannersDispItems: MutableList<AppBannerDisplayableItem> = mutableListOf()
    private var januaryPoints: Int? = null

    private val adapter = DelegateAdapter()
    private val bannerAdapter = DelegateAdapter()
    internal val promotionsHandler = Handler(Looper.getMainLooper())

    private fun ItemHomeHeaderBinding.setupPromotions() {
        promotionsHandler.removeCallbacksAndMessages(null)
        val manager = recyclerPromotions?.layoutManager as? LinearLayoutManager
        val runnable = HomeHeaderDisplayableItemSetupPromotionsScrollingRunnableClosure1x1(
            manager,
            this,
            this@HomeHeaderDisplayableItem,
            promotionAutoScrollTime
        )
        recyclerPromotions?.apply {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            val mAdapter = DelegateAdapter()
            mAdapter.updateItems(promotions)
            adapter = mAdapter
            if (recyclerPromotions.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(recyclerPromotions)
            }
            addOnScrollListener(
                HomeHeaderDisplayableItemSetupPromotionsClosure1x1x2(
                    manager,
                    this@HomeHeaderDisplayableItem,
                    runnable
                )
            )
        }
        promotionsHandler.postDelayed(runnable, promotionAutoScrollTime)
        recyclerPromotionsIndicator.attachToRecyclerView(
            recyclerPromotions,
            PagerSnapHelper()
        )
        recyclerPromotionsIndicator?.visibility = View.VISIBLE
        recyclerPromotions?.visibility = View.VISIBLE
        promotionsHeader.visibility = if (promotions.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun ItemHomeHeaderBinding.setup100ClubChallenge() {
        // this flavor runs a 150 check-in challenge with its own progress drawable instead of 100
        val isLargeChallenge = Flavor.flavor == Flavor.ymcainlandnw
        val challengeNumber = if (isLargeChallenge) 150 else 100
        if (isLargeChallenge) {
            homeHeader100ClubImage.setImageDrawable(
                ContextCompat.getDrawable(homeHeader100ClubImage.context, R.drawable.ic_150_club_progress)
            )
            homeHeader100ClubImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = 75.px.toInt()
                width = 75.px.toInt()
            }
            homeHeader100ClubImage.setPadding(2.px.toInt(), 2.px.toInt(), 0, 0)
        }
        val calculatedPercentage = ((totalCheckinCount
            ?: 0) * 100) / challengeNumber
        homeHeader100ClubPb?.progress = 0
        ObjectAnimator
            .ofInt(
                homeHeader100ClubPb,
                "progress",
                homeHeader100ClubPb?.progress
                    ?: 0, calculatedPercentage
            ).apply {
                duration = 2000
                repeatCount = 0
                startDelay = 2000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean
                    ) {
                        super.onAnimationEnd(animation)
                        if (totalCheckinCount == challengeNumber && !wasPopupShown && !canShowChallengePopup) {
                            wasPopupShown = true
                            onAnimationFinished(HomeHeaderPopupType.Club100)
                        }
                    }
                })
                start()
            }

        homeHeader100ClubTitle?.text = root.context.getString(
            R.string.home_150club_title,
            totalCheckinCount.toString(),
            Calendar.getInstance()[Calendar.YEAR].toString()
        )
        val descriptionResId = if (isLargeChallenge) {
            R.string.home_150club_description
        } else {
            R.string.home_100club_description
        }
        homeHeader100ClubDescription?.text = root.context.getString(
            descriptionResId,
            calculatedPercentage.toString()
        )
    }

    private fun ItemHomeHeaderBinding.setupJanuaryChallenge() {
        val calendar = Calendar.getInstance()
        val monthString = calendar.let {
            SimpleDateFormat("MMMM").format(it.time)
        }
        val yearString = calendar.let {
            SimpleDateFormat("yyyy").format(it.time)
        }
        val endDayNumber =
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        januaryTitle.text = root.context.getString(R.string.oldColony_monthly_challenge, monthString)
        januaryEndDate.text = root.context.getString(
            R.string.oldColony_monthly_challenge_details,
            monthString,
            endDayNumber.toString(),
            yearString
        )
        oldColonyJanuaryChallengeContainer.visibility = View.VISIBLE
        januaryMainNumber.text = (januaryPoints ?: 0).toString()
    }

    private fun setupAppBanners(banners: List<AppBanner>, view: ItemHomeHeaderBinding) {
        view.apply {
            when {
                (appBanners.isEmpty() || banners[0].bannerSubject != null) -> {
                    if (!appBanners.isEmpty()) {
                        appBannersRecycler.apply {
                            visibility = View.VISIBLE
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            adapter = bannerAdapter
                            if (onFlingListener == null) {
                                PagerSnapHelper().attachToRecyclerView(appBannersRecycler)
                            }
                        }

                        if (Flavor.flavor == Flavor.onelifegoogle) {
                            //Set Layout dynamic padding
                            homeHeaderLayout.setPadding(
                                16.px.toInt(),
                                (appBannersRecycler.height / 2).px.toInt(),
                                16.px.toInt(), 0
                            )
                            homeHeaderGreeting.setPadding(0, 32.px.toInt(), 0, 0)
                            homeHeaderTop.setPadding(0, 110.px.toInt(), 0, 0)
                        }

                        banners.forEach { banner ->

                            if (banner.bannerSubject?.isNotEmpty() == true && banner.bannerText?.isNotEmpty() == true) {
                                val existingItem =
                                    appBannersDispItems.filter { it.title == banner.bannerSubject }
                                if (existingItem.isEmpty()) {
                                    val appBannerItem = AppBannerDisplayableItem(
                                        title = banner.bannerSubject,
                                        text = banner.bannerText,
                                        buttonText = banner.bannerLink,
                                        onClose = {
                                            when {
                                                (appBannersDispItems.size == 1) -> {
                                                    appBannersRecycler.visibility = View.GONE
                                                    appBannerIndicator.visibility = View.GONE
                                                }

                                                else -> {
                                                    val closedItem = appBannersDispItems.find { it.title == banner.bannerSubject }
                                                    val closedIndex = appBannersDispItems.indexOf(closedItem)
                                                    appBannersDispItems.remove(closedItem)
                                                    bannerAdapter.notifyItemRemoved(closedIndex)
                                                    appBannerIndicator.attachToRecyclerView(
                                                        appBannersRecycler,
                                                        PagerSnapHelper()
                                                    )
                                                }
                                            }
                                            onAppBannerClose(banner)
                                            appBannerIndicator.visibility = when (appBannersDispItems.size >= 2) {
                                                true -> View.VISIBLE
                                                false -> View.GONE
                                            }
                                        },
                                        onClick = { link ->
                                            onLinkClicked(banner.bannerText, link, null, null, null, false)
                                        }
                                    )
                                    appBannersDispItems.add(appBannerItem)
                                }
                            }
                        }
                        bannerAdapter.updateItems(appBannersDispItems.toSet().toMutableList())
                        appBannerIndicator.attachToRecyclerView(appBannersRecycler, PagerSnapHelper())
                        appBannerIndicator.visibility = when (appBannersDispItems.size >= 2) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                    } else if (Flavor.flavor == Flavor.onelifegoogle) {
                        //Set Layout dynamic padding
                        homeHeaderLayout.setPadding(16.px.toInt(), 24.px.toInt(), 16.px.toInt(), 0)

                        homeHeaderGreeting.setPadding(0, 16.px.toInt(), 0, 0)
                        homeHeaderTop.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
    }
}
