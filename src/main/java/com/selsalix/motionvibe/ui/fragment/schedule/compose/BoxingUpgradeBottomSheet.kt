/*
 * Draws the sheet shown when a boxing class needs the paid program: a handle bar, a title, a body
 * naming the class, three benefit lines and two buttons. The outer Column fixes the sheet at 95%
 * of the available height with rounded top corners. An inner Column spreads its two blocks with
 * SpaceBetween, so the text sits at the top and the buttons at the bottom. The sheet holds no
 * state: Upgrade calls onUpgrade with PaidProgram.Boxing and Close calls onDismiss, so the
 * purchase and the hiding are left to the caller.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.composables.MotionvibeOutlinedButton
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.fragment.schedule.PaidProgram
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.dialogThumb
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite60
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle

/** The boxing class [eventName] needs the program: the member's free trial is used. Upgrade buys the program. */
@Composable
fun BoxingUpgradeBottomSheet(
    eventName: String,
    onUpgrade: (PaidProgram) -> Unit,
    onDismiss: () -> Unit
) {
    // Padding comes after the background, so the dark fill reaches the edges and only the content
    // is inset by 10 dp.
    Column(
        modifier = Modifier
            .shadow(elevation = 40.dp, ambientColor = Color(0x40000000), spotColor = Color(0x40000000))
            .fillMaxHeight(0.95f)
            .background(black94, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxWidth()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Its background, height and width make a 60 by 4 dp bar with fully rounded ends at the
        // top centre.
        Divider(
            modifier = Modifier
                .background(dialogThumb, RoundedCornerShape(50.dp))
                .height(4.dp)
                .width(60.dp)
        )
        VerticalSpacer(46.dp)
        // Fills the height left after the bar and the 46 dp gap; SpaceBetween puts the text block
        // at the top, the buttons at the bottom and any spare height between them.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.boxing_upgrade_title),
                    style = mvStyle.gibson24Medium
                )
                VerticalSpacer(7.dp)
                // eventName is formatted into the body string's placeholder.
                Text(
                    text = stringResource(R.string.boxing_upgrade_body, eventName),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = mvStyle.gibson16RegularWhite60
                )
                VerticalSpacer(24.dp)
                UpgradeBenefitsContainer()
            }
            // Alignment.Start only matters for children narrower than the column; both buttons
            // fill the width.
            Column(horizontalAlignment = Alignment.Start) {
                // The sheet only ever passes PaidProgram.Boxing.
                MotionvibeRoundedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    text = R.string.upgrade_now,
                    onClick = { onUpgrade(PaidProgram.Boxing) }
                )
                VerticalSpacer(16.dp)
                MotionvibeOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    textRes = R.string.close,
                    onClick = { onDismiss() }
                )
            }
        }
    }
}

/** What the boxing program gives */
@Composable
fun UpgradeBenefitsContainer() {
    // Starts 8 dp in from the left, so the items sit slightly inside the sheet's text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PremierBenefitItem is reused with three fixed string resources; adding a benefit means
        // adding a line and a resource.
        PremierBenefitItem(benefit = stringResource(R.string.boxing_benefit_1))
        PremierBenefitItem(benefit = stringResource(R.string.boxing_benefit_2))
        PremierBenefitItem(benefit = stringResource(R.string.boxing_benefit_3))
    }
}
