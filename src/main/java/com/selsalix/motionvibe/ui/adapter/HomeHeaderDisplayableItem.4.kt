package com.selsalix.motionvibe.ui.adapter

import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class HomeHeaderDisplayableItem(
    private var currentlyShownTab: SubNavTab? = null,
    var clubHours: List<ClubHours>? = null,
) : DiffUtilDisplayableItem {

    private val adapter = DelegateAdapter()

    private fun setupClubHours(clubHours: List<ClubHours>?, view: ItemHomeHeaderBinding) {
        if (clubHours.isNullOrEmpty()) {
            view.homeUpdatedHeaderTodaysHours?.visibility = View.GONE
            view.homeHeaderClubHours?.visibility = View.GONE
        } else {
            val localAdapter = DelegateAdapter()
            var localList: List<DelegateAdapter.UiModel> = emptyList()
            view.homeHeaderClubHours?.apply {
                adapter = localAdapter
                layoutManager = LinearLayoutManager(context)
                when (Flavor.flavor) {
                    Flavor.chmd, Flavor.chmdVibe, Flavor.ncjcc, Flavor.nybg, Flavor.nybgVibe -> {
                        (layoutParams as RelativeLayout.LayoutParams).width = RelativeLayout.LayoutParams.WRAP_CONTENT
                    }
                    else -> {}
                }
            }
            localList = listOf(
                ClubHoursDisplayableItem(
                    clubHours[0],
                    when (Flavor.flavor) {
                        Flavor.chmd -> R.color.ymcaAustinBlue
                        Flavor.chmdVibe -> R.color.ymcaAustinBlue
                        Flavor.ncjcc -> R.color.ymcaAustinBlue
                        Flavor.copperunion -> R.color.copperunionBlue
                        Flavor.nybg -> R.color.ymcaAustinBlue
                        Flavor.nybgVibe -> R.color.ymcaAustinBlue
                        else -> R.color.white
                    }
                ),
            )
            localAdapter.updateItems(localList)
            view.homeUpdatedHeaderTodaysHours?.visibility = View.VISIBLE
            view.homeHeaderClubHours?.visibility = View.VISIBLE
        }
    }

    // Moves the indicator under the selected tab button, waiting for layout if needed
    private fun syncTab(itemView: ItemHomeHeaderBinding) {
        when (currentlyShownTab) {
            SubNavTab.CLUB_MENU -> {
                val button = itemView.subNavClubMenu
                if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {
                    itemView.subNavIndicator.translationX = (button.left + (button.width / 2.0f) - itemView.root.context.resources.getDimension(
                        R.dimen.margin_default,
                    ))
                } else {
                    button.addOnLayoutChangeListener(
                        HomeHeaderDisplayableItemSyncTabInlinedDoOnLayoutClosure(itemView),
                    )
                }
                showClubMenu(itemView)
            }
            SubNavTab.VIBE -> {
                val button = itemView.subNavVibe
                if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {
                    itemView.subNavIndicator.translationX = (button.left + (button.width / 2.0f) - itemView.root.context.resources.getDimension(
                        R.dimen.margin_default,
                    ))
                } else {
                    button.addOnLayoutChangeListener(
                        HomeHeaderDisplayableItemSyncTabInlinedDoOnLayoutClosure2(itemView),
                    )
                }
                showVibe(itemView)
            }
            else -> {}
        }
    }

    private fun showVibe(itemView: ItemHomeHeaderBinding) {
        itemView.subNavRecyclerView.visibility = View.GONE
        itemView.subNavWebView.visibility = View.VISIBLE
        itemView.subNavWebView.loadUrl(Links.vibe())
    }
}
