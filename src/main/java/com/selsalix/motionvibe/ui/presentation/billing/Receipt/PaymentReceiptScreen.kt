/*
 * Draws the payment receipt for one transaction in the billing screens. PaymentReceiptScreen lays
 * out a header with a back arrow, a rounded card and a Done button, and hands the transaction to
 * ReceiptHeader and ReceiptLine to fill the card. ReceiptLine picks its text style from
 * ReceiptLineType, so the item, subtotal and total rows differ only in style. The back arrow and
 * the Done button leave the screen in different ways.
 */
package com.selsalix.motionvibe.ui.presentation.billing.Receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.ScreenHeader
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.gibson16Medium
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite60
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.white5
import com.selsalix.motionvibe.utils.asCurrency
import com.selsalix.motionvibe.utils.compose.navigation.BillingRoute
import com.selsalix.motionvibe.utils.compose.navigation.navigatePoppingOthers

/** The receipt of [transaction]: the item paid, its price and the total. */
@Composable
fun PaymentReceiptScreen(
    navController: NavHostController,
    transaction: UserTransactionItem,
    viewModel: PaymentReceiptViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(black94)
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back arrow only pops the receipt off the navigation back stack, returning to the
        // screen that opened it.
        ScreenHeader(Modifier, title = R.string.payment_receipt, onBackPressed = { navController.popBackStack() })
        VerticalSpacer(height = 10.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white5, RoundedCornerShape(6.dp))
                .clickable(onClick = PaymentReceiptScreenPaymentReceiptScreenClosure1x2x1)
                .padding(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ReceiptHeader(transaction)
            VerticalSpacer(height = 20.dp)
            // All three rows format the same transaction.amount with asCurrency, so an amount of
            // 12.5 appears as item, subtotal and total alike; there is no separate fee or tax row.
            ReceiptLine(transaction.description, transaction.amount.asCurrency(), ReceiptLineType.Item)
            ReceiptLine(stringResource(R.string.payment_receipt_subtotal), transaction.amount.asCurrency(), ReceiptLineType.Price)
            // The divider sits between the subtotal and the total, setting the total apart from
            // the rows above it.
            Divider(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), color = white5, thickness = 1.dp)
            ReceiptLine(stringResource(R.string.payment_receipt_total), transaction.amount.asCurrency(), ReceiptLineType.Total)
        }
        VerticalSpacer(height = 32.dp)
        // Done leaves through navigatePoppingOthers with BillingRoute rather than popBackStack, so
        // it does not return the way the back arrow does.
        MotionvibeRoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            text = R.string.payment_done,
            onClick = { navController.navigatePoppingOthers(BillingRoute) }
        )
    }
}

@Composable
fun ReceiptHeader(transaction: UserTransactionItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = PaymentReceiptScreenReceiptHeaderClosure1x2),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(R.string.payment_receipt), style = mvStyle.gibson24Medium)
            // The payment_receipt_invoice string resource takes transaction.id as its format
            // argument.
            Text(text = stringResource(R.string.payment_receipt_invoice, transaction.id), style = mvStyle.gibson16RegularWhite60)
            // The transaction date is shown as the string it arrives in, without parsing or
            // reformatting.
            Text(text = transaction.transactionDate, style = mvStyle.gibson16RegularWhite60)
        }
        // The icon is decorative, so it has a null contentDescription and accessibility services
        // skip it.
        Icon(painter = painterResource(id = R.drawable.ic_success), contentDescription = null, tint = Color.White)
    }
}

@Composable
fun ReceiptLine(label: String, value: String, type: ReceiptLineType) {
    // This when is an expression over the enum, so it must be exhaustive: a new ReceiptLineType
    // value will not compile until it gets a style here.
    val style = when (type) {
        ReceiptLineType.Item -> mvStyle.gibson16RegularWhite
        ReceiptLineType.Price -> mvStyle.gibson16RegularWhite60
        ReceiptLineType.Total -> mvStyle.gibson16Medium
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes weight 1f, so it fills the leftover width and wraps, while the value
        // keeps its natural width at the right edge. A long description therefore never pushes the
        // amount out of the row.
        Text(text = label, modifier = Modifier.weight(1f), style = style)
        Text(text = value, style = style)
    }
}
