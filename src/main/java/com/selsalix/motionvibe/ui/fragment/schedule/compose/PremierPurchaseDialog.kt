/*
 * Draws a stateless, bottom-sheet-style upsell panel in Jetpack Compose. The panel is a
 * rounded-top column split into an image header and an image-backed content area. The header holds
 * a drag thumb and a close tab. The content area stacks a title, a body, a benefits list, an
 * upgrade button and fine print. The caller supplies two callbacks: the close tab triggers
 * onDismiss and the upgrade button triggers onPurchase. PremierBenefitsContainer feeds four string
 * resources into PremierBenefitItem rows, each a checkmark followed by one line of text.
 */
package com.selsalix.motionvibe.ui.fragment.schedule.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.composables.HorizontalSpacer
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.theme.azo16WhiteRegular
import com.selsalix.motionvibe.ui.theme.azo20WhiteRegular
import com.selsalix.motionvibe.ui.theme.azo24WhiteRegular
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.dialogThumb
import com.selsalix.motionvibe.ui.theme.mvStyle

/**
 * Both callbacks are called only from tap handlers inside the layout, never during composition, so
 * recomposing the panel does not fire them. Showing, hiding and purchasing are all left to the
 * caller.
 */
@Composable
fun PremierPurchaseDialog(
    isPremear: Boolean,
    onPurchase: () -> Unit,
    onDismiss: () -> Unit
) {
    // fillMaxHeight(0.95F) takes 95% of the incoming maximum height, so an 800dp container gives a
    // 760dp panel. The background rounds only the top corners, so the panel's bottom edge stays
    // square.
    Column(
        modifier = Modifier
            .shadow(
                elevation = 40.dp,
                ambientColor = Color(0x40000000),
                spotColor = Color(0x40000000),
            )
            .fillMaxHeight(0.95F)
            .background(
                black94,
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // -------------------- Top Box (Background Image + drag handle + Close Icon) -----------
        Box(
            modifier = Modifier
                .weight(0.5f),
            contentAlignment = Alignment.TopStart
        ) {
            // Image Background
            Image(
                painter = painterResource(id = R.drawable.bg_premiere_top),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            24.dp,
                            24.dp,
                            0.dp,
                            0.dp
                        )
                    ),
                contentScale = ContentScale.Crop
            )

            // Draggable Thumb 'Divider'
            Divider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(dialogThumb, RoundedCornerShape(50.dp))
                    .height(4.dp)
                    .width(60.dp)
                    .align(Alignment.TopCenter)
            )

            // Close Dialog Icon Background
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .padding(top = 40.dp)
                    .align(Alignment.TopStart)
                    .clickable {
                        // Padding comes before clickable and background in this chain. So both the
                        // tap area and the dark tab begin 40dp below the header's top edge, and
                        // the top padding strip is neither tappable nor tinted. The tap only
                        // forwards to onDismiss and closes nothing itself.
                        onDismiss()
                    }
                    .background(
                        black94,
                        RoundedCornerShape(
                            topStart = 0.dp, topEnd = 8.dp,
                            bottomEnd = 8.dp, bottomStart = 0.dp,
                        )
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Close Dialog Icon
                Image(
                    painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_down_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(12.dp)
                        .size(26.dp)
                        .rotate(90f)
                )
            }
        }
        // -------------------- END OF Top Box (Background Image + drag handle + Close Icon) -----------

        // -------------------- Bottom Box (Background Image + Content) -----------
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The enclosing box has weight 1f against the header's 0.5f, so the column's height
            // splits 2:1. For a 760dp panel, about 507dp goes to this area and about 253dp to the
            // header. The image is cropped to fill whatever size results.
            Image(
                painter = painterResource(id = R.drawable.bg_premiere_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // -------------------- Content Column (Texts + Buttons) -----------------
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // Upgrade Texts
                Column(
                    modifier = Modifier
                        .padding(horizontal = 30.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The parent column uses SpaceBetween, so this text group sits at the top and
                    // the button group at the bottom, with any spare height between them. If the
                    // content is taller than the box, the two groups are no longer separated.
                    VerticalSpacer(24.dp)

                    // Upgrade 'Title'
                    Text(
                        text = stringResource(R.string.premier_title),
                        style = mvStyle.azo24WhiteRegular
                    )

                    VerticalSpacer(24.dp)

                    // Upgrade 'Body'
                    Text(
                        text = stringResource(R.string.premier_body),
                        modifier = Modifier.fillMaxWidth(),
                        style = mvStyle.azo20WhiteRegular
                    )

                    VerticalSpacer(24.dp)

                    // Upgrade 'Also Includes'
                    Text(
                        text = "Premier membership also includes:",
                        modifier = Modifier.fillMaxWidth(),
                        style = mvStyle.azo20WhiteRegular,
                        textAlign = TextAlign.Start,
                    )

                    // Benefits Container
                    PremierBenefitsContainer()
                }
                // END OF Upgrade Texts

                // Upgrade Button + Fine Print
                Column(
                    modifier = Modifier
                        .padding(horizontal = 30.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Upgrade Button
                    MotionvibeRoundedButton(
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp)
                            .fillMaxWidth()
                            .height(50.dp),
                        text = R.string.premier_upgrade,
                        enabled = true,
                        cornerRadius = 12.dp,
                        textColor = Color.Black,
                    ) {
                        // This lambda only forwards to onPurchase, so billing and navigation after
                        // the tap stay with the caller.
                        onPurchase()
                    }

                    VerticalSpacer(12.dp)

                    // Upgrade Fine Print
                    Text(
                        text = stringResource(R.string.premier_fine_print),
                        modifier = Modifier.fillMaxWidth(),
                        style = mvStyle.azo20WhiteRegular,
                        textAlign = TextAlign.Center,
                    )

                    // SpaceBetween pushes this group down to the bottom of the box, so this spacer
                    // is what keeps the fine print 24dp above the panel's bottom edge.
                    VerticalSpacer(24.dp)
                }
                // END OF Upgrade Button + Fine Print

            }
            // -------------------- End of Column (Texts + Button) -------------------
        }
        // -------------------- End of Bottom Box (Background Image + Content) -----------
    }
}
/**
 * Lists the four benefit lines top to bottom, indented 8dp beyond the 30dp horizontal padding of
 * the text column that hosts it. The strings come from resources in a fixed order, so adding a
 * benefit means adding a resource and another PremierBenefitItem call here.
 */
@Composable
fun PremierBenefitsContainer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Benefits:
        PremierBenefitItem(benefit = stringResource(R.string.premier_benefit_1))
        PremierBenefitItem(
            benefit = stringResource(R.string.premier_benefit_2)
        )
        PremierBenefitItem(
            benefit = stringResource(R.string.premier_benefit_3)
        )
        PremierBenefitItem(
            benefit = stringResource(R.string.premier_benefit_4)
        )
    }
}

/**
 * Builds one row: a 12dp checkmark, an 8dp gap, then the benefit text. Both are centred vertically
 * so the icon lines up with a single text line. Each row adds 4dp of padding above and below,
 * which leaves 8dp between consecutive benefits and 4dp before the first.
 */
@Composable
fun PremierBenefitItem(benefit: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Benefit Checkmark
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
        )

        HorizontalSpacer(8.dp)

        // Benefit Text
        Text(
            text = benefit,
            style = mvStyle.azo16WhiteRegular
        )
    }
}
