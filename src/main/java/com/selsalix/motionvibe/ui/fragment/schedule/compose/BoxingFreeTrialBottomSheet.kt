/*
 * Draws a full-width bottom-sheet panel that confirms a completed registration. It stacks a
 * success icon, two text resources, the given schedule's details and an info row above two
 * buttons. It keeps no state of its own: both buttons only forward their clicks to the caller's
 * onDismiss and onRequestCalendar lambdas, so closing the sheet and any calendar work stay with
 * the caller.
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
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.ui.composables.BoxingInfoContainer
import com.selsalix.motionvibe.ui.composables.InfoTextWithIcon
import com.selsalix.motionvibe.ui.composables.MotionvibeOutlinedButton
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.dialogThumb
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite30
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle

/**
 * The schedule is only handed on to BoxingInfoContainer for display; the function reads nothing
 * from it directly.
 */
@Composable
fun BoxingFreeTrialBottomSheet(
    schedule: ScheduleResultItem,
    onDismiss: () -> Unit,
    onRequestCalendar: () -> Unit
) {
    // The modifier order matters here. The height fraction caps the sheet at 95% of the available
    // height, so 800dp of space gives a 760dp sheet. The padding comes after the background, so
    // the 10dp inset falls inside the painted area, not outside it.
    Column(
        Modifier
            .shadow(
                elevation = 40.dp,
                ambientColor = Color(0x40000000),
                spotColor = Color(0x40000000)
            )
            .fillMaxHeight(0.95f)
            .background(
                color = black94,
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .fillMaxWidth()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 60dp by 4dp pill in the thumb colour, centred at the top of the sheet by the parent's
        // horizontal alignment.
        Divider(
            modifier = Modifier
                .background(
                    dialogThumb,
                    RoundedCornerShape(50.dp)
                )
                .height(4.dp)
                .width(60.dp),
        )
        VerticalSpacer(46.dp)
        // Filling the remaining height with SpaceBetween pins the info group to the top and the
        // button group to the bottom, leaving any spare height between them.
        Column(Modifier.fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.SpaceBetween) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_success),
                    contentDescription = "Success Icon",
                    tint = Color.White
                )
                VerticalSpacer(24.dp)
                Text(text = stringResource(id = R.string.get_ready), style = mvStyle.gibson24Medium)
                Text(
                    text = stringResource(id = R.string.registered_free_trial_description),
                    style = mvStyle.gibson16RegularWhite30
                )
                VerticalSpacer(24.dp)
                // The schedule passed into the sheet is shown unchanged here.
                BoxingInfoContainer(schedule)
                VerticalSpacer(32.dp)
                InfoTextWithIcon()
        }
            // The start alignment has no visible effect because both buttons fill the full width.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                VerticalSpacer(32.dp)
                // Clicking only calls onDismiss; the sheet stays on screen until the caller
                // removes it.
                MotionvibeRoundedButton(
                    Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    R.string.got_it,
                    onClick = {
                        onDismiss.invoke()
                    }
                )
                VerticalSpacer(12.dp)
                // Clicking only calls onRequestCalendar; any calendar permission or insertion is
                // left to the caller.
                MotionvibeOutlinedButton(
                    Modifier.fillMaxWidth()
                        .height(44.dp),
                    R.string.add_to_calendar,
                    onClick = {
                        onRequestCalendar.invoke()
                    }
                )
            }
        }
    }
}
