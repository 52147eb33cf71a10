/*
 * Renders the billing screen in Compose: a balance card, a list of recent transactions and a list
 * of saved payment methods, all fed from state read off BillingScreenViewModel. BillingScreen is
 * the entry point here that reads the view model; it passes plain values and lambdas down to the
 * containers below, none of which touch a view model themselves. User actions flow back up through
 * those lambdas. Paying navigates to PaymentConfirmationRoute, adding or editing a method opens
 * WebViewRoute with a URL taken from the view model, and selecting, removing or loading more calls
 * view model methods. While the first load runs, skeleton composables built on shimmerOver and
 * ShimmerBox take the place of the content.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.data.remote.response.CardInfo
import com.selsalix.motionvibe.data.remote.response.CardType
import com.selsalix.motionvibe.data.remote.response.PaymentInfo
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.ScreenHeader
import com.selsalix.motionvibe.ui.composables.HorizontalSpacer
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.composables.SwipeToReveal
import com.selsalix.motionvibe.ui.fragment.account.BillingFragmentViewModel
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.deleteRed
import com.selsalix.motionvibe.ui.theme.onelifePrimary
import com.selsalix.motionvibe.ui.theme.white10
import com.selsalix.motionvibe.ui.theme.white40
import com.selsalix.motionvibe.ui.theme.white5
import com.selsalix.motionvibe.ui.theme.gibson14RegularWhite50
import com.selsalix.motionvibe.ui.theme.gibson16Medium
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite60
import com.selsalix.motionvibe.ui.theme.gibson48SemiBold
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.utils.asCurrency
import com.selsalix.motionvibe.utils.compose.getActivity
import com.selsalix.motionvibe.utils.compose.conditional
import com.selsalix.motionvibe.utils.compose.navigation.PaymentConfirmationRoute
import com.selsalix.motionvibe.utils.compose.navigation.WebViewRoute
import kotlinx.coroutines.flow.collectLatest
import unnamed.shimmerOver
import unnamed.ShimmerBox

/**
 * The screen view model is obtained through hiltViewModel with its default owner, while
 * billingViewModel is scoped to the hosting activity. Its default argument casts
 * LocalContext.current to AppCompatActivity, so the screen requires that context to be an
 * AppCompatActivity unless a view model is passed in explicitly.
 */
@Composable
fun BillingScreen(
    navController: NavController,
    viewModel: BillingScreenViewModel = hiltViewModel(),
    billingViewModel: BillingFragmentViewModel = hiltViewModel(LocalContext.current as AppCompatActivity),
) {
    // A single scroll state covers the whole column. Transactions and cards below are emitted with
    // forEach, not lazy lists, so every row is composed at once and scrolls with the header.
    val state = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(black94)
            .padding(horizontal = 10.dp)
            .verticalScroll(state),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current

        // Keyed on Unit, so the collector starts once when the screen enters composition and is
        // cancelled when it leaves. makeText and show do not suspend, so collectLatest shows a
        // toast for each emitted message.
        LaunchedEffect(key1 = Unit) {
            viewModel.toastEvent.collectLatest {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        // Back goes through the activity's onBackPressed rather than the NavController. If
        // getActivity returns null, the safe call makes the press do nothing.
        ScreenHeader(
            Modifier,
            title = R.string.billing,
            onBackPressed = {
                context.getActivity()?.onBackPressed()
            }
        )

        // isLoading swaps the whole body for the skeleton. The separate isLoadingTransactions and
        // isLoadingCards flags only overlay shimmer on sections that are already drawn.
        if (viewModel.isLoading)
            BillingScreenShimmer()
        else {
            val billingContent = viewModel.billingContent
            VerticalSpacer(height = 10.dp)
            // Only the first PaymentInfo is shown. A null or empty list hides the balance card
            // entirely, and the transaction and card sections still render.
            if (billingContent.paymentInfo.isNullOrEmpty().not())
                BillingContainer(paymentInfo = billingContent.paymentInfo[0]) {
                    // The amount handed to the route is the displayed totalBalance string, as
                    // emitted by BillingContainer's pay button.
                    navController.navigate(PaymentConfirmationRoute(amount = it))
                }
            VerticalSpacer(height = 30.dp)

            TransactionContainer(
                transactionList = billingContent.transactionList,
                loadingTransactions = viewModel.isLoadingTransactions
            ) {
                viewModel.loadMoreTransactions()
            }

            PaymentMethodsContainer(
                cardList = billingContent.cardList,
                selectedCardInfo = viewModel.selectedCard,
                isLoading = viewModel.isLoadingCards,
                onChange = {
                    viewModel.selectPaymentCard(it)
                },
                onAddNewCard = {
                    viewModel.cardUrl?.let {
                        navController.navigate(
                            WebViewRoute(
                                url = it, title = R.string.new_payment_method
                            )
                        )
                    }
                },
                onRemove = {
                    viewModel.removeCard()
                },
                onEdit = {
                    navigateToEdit(it, viewModel, navController)
                }
            )
            VerticalSpacer(height = 30.dp)
        }
    }
}

/**
 * Picks both the web view title and the URL from the card type alone. VISA and Mastercard share
 * edit_card with cardUrl, and Bank gets edit_bank_account with bankUrl. Both when expressions have
 * no else branch, so a new CardType value must be handled here and in CardInfoContainer before the
 * code compiles.
 */
private fun navigateToEdit(
    cardType: CardType,
    viewModel: BillingScreenViewModel,
    navController: NavController
) {
    val title = when (cardType) {
        CardType.VISA, CardType.Mastercard -> R.string.edit_card
        CardType.Bank -> R.string.edit_bank_account
    }
    val url = when (cardType) {
        CardType.VISA, CardType.Mastercard -> viewModel.cardUrl
        CardType.Bank -> viewModel.bankUrl
    }
    // With a null URL for the chosen type, the edit action silently does nothing.
    url?.let {
        navController.navigate(
            WebViewRoute(
                url = it, title = title
            )
        )
    }
}

/**
 * Skeleton for the first load: a balance block followed by two card rows. It has no transaction
 * placeholder, so the layout shifts when the real transaction section appears.
 */
@Composable
fun BillingScreenShimmer() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentInfoShimmer()
        VerticalSpacer(height = 30.dp)
        CardListShimmer()
    }
}

@Composable
fun CardListShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        CardShimmer()
        VerticalSpacer(height = 10.dp)
        CardShimmer()
    }
}

/**
 * The fixed 56dp height sits close to the 56.1dp height of real card rows, so swapping skeleton
 * for content barely moves the rows below.
 */
@Composable
fun CardShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .shimmerOver()
            .background(white5, RoundedCornerShape(6.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerBox(widthDivider = 0.5f)
        VerticalSpacer(height = 4.dp)
        ShimmerBox(widthDivider = 0.5f)
    }
}

@Composable
fun PaymentInfoShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shimmerOver()
            .background(white5, RoundedCornerShape(6.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // These boxes follow BillingContainer's layout: a 24dp label, the 48dp balance amount,
        // then a 24dp label and a 24dp date line, with the same 4dp and 16dp gaps.
        ShimmerBox(Modifier.height(24.dp), widthDivider = 0.25f)
        VerticalSpacer(height = 4.dp)
        ShimmerBox(Modifier.height(48.dp), widthDivider = 0.5f)
        VerticalSpacer(height = 16.dp)
        ShimmerBox(Modifier.height(24.dp), widthDivider = 0.25f)
        VerticalSpacer(height = 4.dp)
        ShimmerBox(Modifier.height(24.dp), widthDivider = 0.25f)


    }
}

/**
 * Stateless list of transactions. It only reports show-more taps through onClick, and while
 * loadingTransactions is true it overlays shimmer on whatever is already shown.
 */
@Composable
fun TransactionContainer(
    transactionList: List<UserTransactionItem>?,
    loadingTransactions: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.recent_transactions), style = mvStyle.gibson16Medium
        )
        VerticalSpacer(height = 7.dp)
        // Null and empty lists are treated alike and show the no-transactions message instead of
        // the rounded panel.
        if (!transactionList.isNullOrEmpty()) {
            // The shimmer goes over the existing rows rather than replacing them, so the current
            // transactions stay visible while more load.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(
                        loadingTransactions,
                        ifTrue = { shimmerOver() }
                    )
                    .background(white5, RoundedCornerShape(6.dp)),
                horizontalAlignment = Alignment.Start
            ) {
                transactionList.forEach {
                    TransactionItem(it)
                }
            }
        } else {
            VerticalSpacer(height = 13.dp)
            Text(
                text = stringResource(R.string.no_transactions),
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(
                        loadingTransactions,
                        ifTrue = { shimmerOver() }),
                textAlign = TextAlign.Center, style = mvStyle.gibson14RegularWhite50
            )
        }

        VerticalSpacer(height = 20.dp)
        // The show-more button is drawn in both branches, so it appears even when there are no
        // transactions.
        MotionvibeRoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            text = R.string.show_more,
            false,
            true,
            onClick = { onClick() }
        )
        VerticalSpacer(height = 20.dp)
    }
}

/**
 * One transaction row: description on top, then date and formatted amount pushed to opposite edges
 * by SpaceBetween. Each row ends with a 1dp divider, the last row included.
 */
@Composable
fun TransactionItem(transaction: UserTransactionItem) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 19.dp, bottom = 13.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = transaction.description,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = mvStyle.gibson16Medium.copy(color = Color.White)
            )
            VerticalSpacer(height = 2.dp)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = transaction.transactionDate,
                    modifier = Modifier.height(24.dp),
                    style = mvStyle.gibson16RegularWhite60
                )
                // The amount is passed through asCurrency, while the date string is shown exactly
                // as received.
                Text(
                    text = asCurrency(transaction.amount),
                    modifier = Modifier.height(24.dp),
                    style = mvStyle.gibson16RegularWhite60
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(), color = white5, thickness = 1.dp
        )
    }
}

/**
 * Stateless list of saved payment methods. Selection, removal, editing and adding are all reported
 * through the lambdas, and isLoading only overlays shimmer on the rows.
 */
@Composable
fun PaymentMethodsContainer(
    cardList: List<CardInfo>?,
    selectedCardInfo: CardInfo?,
    isLoading: Boolean,
    onChange: (item: CardInfo) -> Unit,
    onAddNewCard: () -> Unit,
    onRemove: () -> Unit,
    onEdit: (cardType: CardType) -> Unit,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.payment_methods), style = mvStyle.gibson16Medium
        )
        VerticalSpacer(height = 7.dp)
        if (!cardList.isNullOrEmpty()) {
            cardList.forEach {
                // Each card is a SwipeToReveal. The foreground is the selectable card row, and
                // swiping exposes Delete and Edit buttons that split the width equally through
                // weight(1f).
                SwipeToReveal(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .conditional(
                            isLoading,
                            ifTrue = {
                                shimmerOver()
                            }
                        ),
                    foregroundContent = {
                        Box(
                            modifier = Modifier
                                .height(56.1.dp)
                                .background(Color.White, RoundedCornerShape(6.dp))
                                .fillMaxWidth()
                        ) {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .background(black94, RoundedCornerShape(6.dp))
                            ) {
                                CardInfoContainer(
                                    card = it,
                                    isSelected = it == selectedCardInfo
                                ) { selected ->
                                    onChange(selected)
                                }
                            }
                        }
                    },
                    revealContent = {
                        TextButton(
                            onClick = { onRemove() },
                            modifier = Modifier
                                .weight(1f)
                                .height(55.9.dp)
                                .background(deleteRed),
                            content = {
                                Text(text = "Delete", style = mvStyle.gibson16RegularWhite)
                            }
                        )
                        TextButton(
                            onClick = { onEdit(it.cardType) },
                            modifier = Modifier
                                .weight(1f)
                                .height(55.9.dp)
                                .background(onelifePrimary),
                            content = {
                                Text(text = "Edit", style = mvStyle.gibson16RegularWhite)
                            }
                        )
                    }
                )
                VerticalSpacer(height = 10.dp)
            }

        } else {
            // Null and empty card lists both show the empty message, and the add button below is
            // drawn either way.
            VerticalSpacer(height = 13.dp)
            Text(
                text = stringResource(R.string.no_payment_methods_added),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = mvStyle.gibson14RegularWhite50
            )
        }

        VerticalSpacer(height = 10.dp)
        MotionvibeRoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            text = R.string.add_new_payment_method,
            false,
            true,
            onClick = { onAddNewCard() }
        )
    }
}

/**
 * One payment method row: type icon, name and expiry on the left, radio on the right. The whole
 * row is clickable and reports its card through onSelected.
 */
@Composable
fun CardInfoContainer(
    card: CardInfo,
    isSelected: Boolean,
    onSelected: (item: CardInfo) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.1.dp)
            .background(white10, RoundedCornerShape(6.dp))
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .clickable {
                onSelected.invoke(card)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon comes from an exhaustive when over CardType. For example, Bank maps to ic_bank,
        // and any new type must be mapped here as well.
        val icon = when (card.cardType) {
            CardType.VISA -> R.drawable.ic_visa
            CardType.Mastercard -> R.drawable.ic_mastercard
            CardType.Bank -> R.drawable.ic_bank
        }
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(icon),
                null
            )
            HorizontalSpacer(width = 20.dp)
            Column(
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = card.cardName, style = mvStyle.gibson16RegularWhite)
                VerticalSpacer(height = 4.dp)
                Text(
                    text = stringResource(R.string.expires, card.cardExpiration),
                    style = mvStyle.gibson16RegularWhite60
                )
            }
        }
        // The radio's onClick is empty, so selection changes only through the row's clickable and
        // a parent that updates isSelected.
        RadioButton(
            selected = isSelected,
            onClick = {},
            colors = RadioButtonDefaults.colors(
                selectedColor = onelifePrimary,
                unselectedColor = white40
            )
        )
    }
}

/**
 * Balance card. It always shows the label and totalBalance, and the billing date and pay button
 * appear only for a balance that is not zero.
 */
@Composable
fun BillingContainer(
    paymentInfo: PaymentInfo,
    onPayClick: (amount: String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white5, RoundedCornerShape(6.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.balance_owed),
            modifier = Modifier.height(24.dp),
            style = mvStyle.gibson16RegularWhite60,
            lineHeight = 32.sp
        )
        Text(text = paymentInfo.totalBalance, style = mvStyle.gibson48SemiBold)
        // This is an exact string comparison against "$0". A balance formatted as "$0.00" is not
        // equal to it, so the date and pay button would still show for it.
        if (paymentInfo.totalBalance != "$0") {
            VerticalSpacer(height = 16.dp)
            Text(
                text = stringResource(R.string.next_billing_date),
                modifier = Modifier.height(24.dp),
                style = mvStyle.gibson16RegularWhite60,
                lineHeight = 32.sp
            )
            Text(text = "Feb 22, 2025", style = mvStyle.gibson16Medium)

            VerticalSpacer(height = 32.dp)
            MotionvibeRoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                text = R.string.pay_balance,
                false,
                true,
                onClick = { onPayClick(paymentInfo.totalBalance) }
            )
        }
    }
}
