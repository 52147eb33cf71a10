/*
 * Shows one page per MemberSchedule, and each page holds its own nested RecyclerView of cards
 * driven by a DelegateAdapter. Each bind rebuilds that card list from scratch: an optional barcode
 * card, then a promotion card for the coppermine flavor, then a check-in card placed at the top
 * when the member has scheduled items. The check-in card receives currentMember and
 * currentCheckInCard. Those two values are cleared once the matching member's page is bound.
 * Clicks on the cards go to the constructor callbacks.
 */
package com.selsalix.motionvibe.ui.adapter.diffUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.PageCheckinMemberBinding
import com.selsalix.motionvibe.ui.adapter.CheckInBarcodeDisplayableItem
import com.selsalix.motionvibe.ui.adapter.CheckInCardDisplayableItem
import com.selsalix.motionvibe.ui.adapter.CheckInPromotionCardDisplayableItem

/**
 * Pages map to membersSchedule by position only. currentMember and currentCheckInCard are public
 * vars, so a caller can set them before a rebind to pass state into the matching member's check-in
 * card.
 */
class CheckInMemberAdapter(
    private val membersSchedule: List<MemberSchedule>,
    var currentMember: FamilyMember? = null,
    var currentCheckInCard: String? = null,
    private val onClickUnregister: (FamilyMember, ScheduleItem) -> Unit,
    private val onClickPromoCard: (String, String) -> Unit,
    private val onClickCheckIn: (FamilyMember, ScheduleItem) -> Unit,
    private val onClickUpdateMemberId: (FamilyMember, String) -> Unit

) : RecyclerView.Adapter<CheckInMemberAdapter.MemberPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberPageViewHolder {
        return MemberPageViewHolder(parent)
    }

    override fun getItemCount(): Int = membersSchedule.size

    override fun onBindViewHolder(holder: MemberPageViewHolder, position: Int) {
        holder.bind(membersSchedule[position])
    }

    inner class MemberPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself.
         */
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(R.layout.page_checkin_member, parent, false)
        )

        /**
         * Everything is rebuilt on each call: a new DelegateAdapter and card list replace whatever
         * the nested recycler showed for the member previously bound to this holder.
         */
        fun bind(memberSchedule: MemberSchedule) {
            val cardsAdapter = DelegateAdapter()
            val cardsDisplayable = mutableListOf<DiffUtilDisplayableItem>()
            val binding = PageCheckinMemberBinding.bind(itemView)
            // User.get may yield null, and then the barcode card receives empty strings for both
            // user types.
            val user = User.get(binding.root.context)
            with(binding.checkinRecycler) {
                layoutManager = LinearLayoutManager(context)
                adapter = cardsAdapter
            }
            addBarcodeItem(
                cardsDisplayable,
                memberSchedule.familyMember,
                user?.appUserType ?: "",
                user?.memberType ?: ""
            )

            // Adding PromotionCard
            if (Flavor.flavor == Flavor.copperminefitness) {
                addPromotionCard(
                    cardsDisplayable,
                    Links.coppermineCommunity(),
                    R.drawable.checkin_card_info_mercy_2,
                    "Coppermine",
                    onClickPromoCard
                )
            }

            // Captures currentMember and currentCheckInCard now, before they may be cleared at the
            // end of bind.
            val checkInCard =
                CheckInCardDisplayableItem(
                    memberSchedule,
                    currentMember,
                    currentCheckInCard,
                    onClickUnregister,
                    onClickCheckIn
                )

            // Both helpers shift the list at index 0 and notify cardsAdapter of that single
            // position.
            fun addCheckInCard() {
                cardsDisplayable.add(0, checkInCard)
                cardsAdapter.notifyItemInserted(0)
            }

            fun removeCheckInCard() {
                cardsDisplayable.removeAt(0)
                cardsAdapter.notifyItemRemoved(0)
            }

            cardsAdapter.updateItems(cardsDisplayable)

            // Adding CheckIn Card
            val oldSize = if (Flavor.flavor == Flavor.copperminefitness) {
                cardsDisplayable.size - 1
            } else cardsDisplayable.size
            val isEmpty = memberSchedule.scheduleItems.isEmpty()

            // Example: the coppermine flavor with a non-blank memberId gives [barcode, promo], so
            // oldSize is 1. With scheduled items the pair is (1, false), and the check-in card is
            // inserted at 0, giving [check-in, barcode, promo]. With an empty schedule no branch
            // matches, so no check-in card is shown.
            when (oldSize to isEmpty) {
                2 to true -> removeCheckInCard()
                2 to false -> {
                    cardsDisplayable[0] = checkInCard
                    cardsAdapter.notifyItemChanged(0)
                }

                0 to false, 1 to false -> addCheckInCard()
            }


            // The one-shot values are cleared only after the matching member's card has captured
            // them, so later binds of any page get null.
            if (memberSchedule.familyMember == currentMember) {
                currentMember = null
                currentCheckInCard = null
            }

        }

        private fun addBarcodeItem(
            list: MutableList<DiffUtilDisplayableItem>,
            familyMember: FamilyMember,
            appUserType: String,
            memberType: String
        ) {
            // A barcode card needs a non-blank memberId and is never added for the mayfair flavor.
            if (familyMember.memberId.isNotBlank() && Flavor.flavor != Flavor.mayfair) {
                list.add(
                    CheckInBarcodeDisplayableItem(
                        familyMember,
                        appUserType,
                        memberType,
                        onClickUpdateMemberId
                    )
                )
            }
        }

        private fun addPromotionCard(
            list: MutableList<DiffUtilDisplayableItem>,
            link: String,
            image: Int,
            title: String,
            onLinkClicked: (String, String) -> Unit
        ) {
            // Adds nothing outside the coppermine flavor, even when called.
            if (Flavor.flavor == Flavor.copperminefitness) {
                list.add(
                    CheckInPromotionCardDisplayableItem(
                        link, image, title, onLinkClicked
                    )
                )
            }
        }

    }


}
