/*
 * Two composables that show the boxing class advice from string resources, each as an info icon
 * followed by text in a row. InfoBanner is a compact label: a dark rounded background with
 * padding, a 16dp white icon and the banner string. InfoTextWithIcon has no background, a larger
 * muted icon and the longer advice string. Its icon is aligned to the top, so it stays level with
 * the first line when the text wraps.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.gibson14Regular
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite60
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.white60

/** The small banner on the boxing class tile. */
@Composable
fun InfoBanner() {
    // background comes before padding, so the padding lies inside the dark shape. A 50dp corner is
    // clamped to half the row's size, so the ends are round while the row is under 100dp tall.
    Row(
        modifier = Modifier
            .background(black94, RoundedCornerShape(50.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null because the icon is decorative; the text beside it carries
        // the meaning for accessibility services.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
        HorizontalSpacer(6.dp)
        Text(text = stringResource(R.string.boxing_info_banner), style = mvStyle.gibson14Regular)
    }
}

/** An info icon followed by the boxing class advice, under the class details. */
@Composable
fun InfoTextWithIcon() {
    // Top alignment keeps the icon beside the first line of the advice when the text wraps onto
    // several lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = white60
        )
        HorizontalSpacer(8.dp)
        Text(text = stringResource(R.string.boxing_info_text), style = mvStyle.gibson16RegularWhite60)
    }
}
