/*
 * Success handler for the card load: stores the list in a billingContent copy and clears
 * isLoading.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import com.selsalix.motionvibe.data.remote.response.CardInfo

internal class BillingScreenViewModelGetUsersCardsClosure1x1(private val viewModel: BillingScreenViewModel) : suspend (List<CardInfo>) -> Unit {
    override suspend fun invoke(cards: List<CardInfo>) {
        // The first card becomes selectedCard; an empty list leaves the previous selection in
        // place.
        if (cards.isNotEmpty()) {
            viewModel.selectedCard = cards[0]
        }
        viewModel.billingContent = viewModel.billingContent.copy(cardList = cards)
        viewModel.isLoading = false
    }
}
