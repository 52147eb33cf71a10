/*
 * Renders a near-full-height bottom sheet telling the user an upgrade is needed, with an icon, a
 * title, a body text and two buttons. It holds no state. Each button only forwards its tap to one
 * of the two callbacks the caller passes in. An outer column draws the shadowed, top-rounded sheet
 * and its handle bar. An inner column then spreads the message group and the button group to
 * opposite ends of the remaining height.
 */
package com.selsalix.motionvibe.ui.fragment.schedule.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.sp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.composables.MotionvibeOutlinedButton
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.dialogThumb
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite60
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.white60

/**
 * Tapping either button only calls its callback, so hiding or removing the sheet after a tap is
 * left to the caller.
 */
@Composable
fun BoxingInactiveBottomSheet(
    onUpgrade: () -> Unit,
    onCancel: () -> Unit
) {
    // Modifier order matters here. The shadow and the 0.99 height are applied before the
    // background, so the rounded dark fill covers the sized area. Padding comes last, so the 10.dp
    // inset lies inside that fill rather than around it.
    Column(
        modifier = Modifier
            .shadow(elevation = 40.dp, ambientColor = Color(0x40000000), spotColor = Color(0x40000000))
            .fillMaxHeight(.99f)
            .background(black94, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Divider is drawn as a 60 by 4 dp pill that serves as the sheet's handle. Its 50.dp
        // corner radius exceeds half of the 4.dp height, so both ends come out fully rounded.
        Divider(
            Modifier
                .background(
                    dialogThumb,
                    shape = RoundedCornerShape(50.dp),
                )
                .height(4.dp)
                .width(60.dp)
        )
        VerticalSpacer(46.dp)
        // fillMaxHeight with SpaceBetween pushes the message group to the top and the buttons to
        // the bottom of whatever height is left below the handle.
        Column(
            Modifier.fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This 120.dp gap lowers the icon and the text within the top group.
                VerticalSpacer(120.dp)
                Icon(
                    painterResource(id = R.drawable.ic_failed),
                    contentDescription = "Success Icon", modifier = Modifier.size(60.dp),
                    tint = white60
                )
                VerticalSpacer(24.dp)
                // The title copies gibson24Medium only to override its line height and colour.
                Text(
                    text = stringResource(id = R.string.upgrade_needed),
                    style = mvStyle.gibson24Medium .copy(lineHeight = 28.8.sp,
                        color = white60,)
                )
                VerticalSpacer(7.dp)
                // The body text fills the width so that TextAlign.Center centres it across the
                // whole sheet rather than within its own wrapped width.
                Text(
                    text = stringResource(id = R.string.upgrade_needed_body),
                    Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = mvStyle.gibson16RegularWhite60
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The primary button is full width and 44.dp tall, and a tap calls onUpgrade.
                MotionvibeRoundedButton(modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                    text = R.string.upgrade_now,
                    onClick = {
                        onUpgrade()
                    })
                VerticalSpacer(16.dp)
                // The outlined close button matches the primary button's size, and a tap calls
                // onCancel.
                MotionvibeOutlinedButton(modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                    textRes = R.string.close,
                    onClick = {
                        onCancel()
                    })
            }
        }
    }
}
