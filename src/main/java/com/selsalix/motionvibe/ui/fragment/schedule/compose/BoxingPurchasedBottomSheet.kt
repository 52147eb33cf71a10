/*
 * Builds a full-screen style sheet confirming a boxing purchase, whose only callback is the close
 * lambda its button runs. BoxingPurchasedBottomSheet stacks a handle bar, a success block (icon,
 * resource texts, PurchaseContainer, upgrade benefits) and a bottom button, and PurchaseContainer
 * draws the fixed purchase card placed inside it. All text styles and colours come from the theme
 * objects.
 */
package com.selsalix.motionvibe.ui.fragment.schedule.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.dialogThumb
import com.selsalix.motionvibe.ui.theme.gibson12
import com.selsalix.motionvibe.ui.theme.gibson16Medium
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite30
import com.selsalix.motionvibe.ui.theme.gibson20Medium
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.white10
import com.selsalix.motionvibe.ui.theme.white20
import com.selsalix.motionvibe.ui.theme.white60

/**
 * The caller owns dismissal: the sheet keeps no state and calls onClose only when its button is
 * clicked.
 */
@Composable
fun BoxingPurchasedBottomSheet(onClose: () -> Unit) {
    // Modifier order matters here. The background is set before the padding, so the rounded dark
    // surface spans the full 95% height (e.g. 760 dp of an 800 dp limit) and the content sits 10
    // dp inside it. The shadow uses translucent black for both ambient and spot colours.
    Column(
        modifier = Modifier
            .shadow(elevation = 40.dp, ambientColor = Color(0x40000000), spotColor = Color(0x40000000))
            .fillMaxHeight(0.95f)
            .background(black94, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Gives a 60 by 4 dp bar fully rounded at both ends, because the 50 dp corner radius is
        // larger than half its height.
        Divider(
            modifier = Modifier
                .background(dialogThumb, RoundedCornerShape(50.dp))
                .height(4.dp)
                .width(60.dp)
        )
        VerticalSpacer(46.dp)
        // Fills the height left below the bar and spacer. SpaceBetween then pins the first group
        // to the top and the button group to the bottom, with any spare space between them.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children are centred horizontally, except the congratulations text, which fills the
            // width and is start-aligned.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_success),
                    contentDescription = "Success Icon",
                    tint = Color.White
                )
                VerticalSpacer(24.dp)
                Text(
                    text = stringResource(R.string.boxing_purchase_title),
                    style = mvStyle.gibson24Medium
                )
                VerticalSpacer(7.dp)
                Text(
                    text = stringResource(R.string.boxing_purchase_body),
                    style = mvStyle.gibson16RegularWhite30
                )
                VerticalSpacer(24.dp)
                PurchaseContainer()
                VerticalSpacer(24.dp)
                Text(
                    text = stringResource(R.string.boxing_congrats),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = mvStyle.gibson16Medium
                )
                VerticalSpacer(16.dp)
                UpgradeBenefitsContainer()
            }
            // Because the button fills the width, the Start alignment has no visible effect on it.
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // This click is the only path that calls onClose, so the sheet cannot be left from
                // inside this content any other way.
                MotionvibeRoundedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    onClick = { onClose() },
                    text = R.string.let_s_box
                )
            }
        }
    }
}

@Composable
fun PurchaseContainer() {
    // The outer black card is fixed at 100 dp tall. Content taller than that is not given more
    // room.
    Column(
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .background(
                Color.Black,
                RoundedCornerShape(6.dp)
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The 10% white layer sits over the black card and shares its 6 dp corners, giving a
        // lighter tinted panel with 16 dp padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    white10,
                    RoundedCornerShape(6.dp)
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Strike Boxing Studio Classes",
                style = mvStyle.gibson20Medium
            )
            // The vertical padding adds 16 dp above and below the 1 dp line, which separates the
            // title from the subtitle.
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = white20,
                thickness = 1.dp
            )
            // Copies the 12 size style and overrides only its colour with 60% white.
            Text(
                text = "You’ve been upgraded!",
                style = mvStyle.gibson12.copy(color = white60)
            )
        }
    }
}
