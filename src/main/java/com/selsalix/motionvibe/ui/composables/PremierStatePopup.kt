/*
 * Renders a full-width result panel with rounded top corners. A cropped background image sits
 * under a drag-handle bar, a left-edge arrow tab and a centered message. The isSuccess flag only
 * decides whether an icon appears above the text, and the text is shown unchanged. Dismissal
 * belongs to the caller: tapping the tab calls onDismiss, and nothing here hides the panel itself.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.theme.azo24WhiteRegular
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.dialogThumb
import com.selsalix.motionvibe.ui.theme.mvStyle

@Composable
fun PremierStatePopup(text: String, isSuccess: Boolean, onDismiss: () -> Unit) {
    // fillMaxHeight(.95f) stops the panel at 95% of the height offered, leaving a strip above it.
    // The background rounds only the top corners, at the same 24dp radius the image clip uses
    // below, so the image's corners line up with the panel's.
    Column(
        modifier = Modifier
            .shadow(
                elevation = 40.dp,
                ambientColor = Color(0x40000000),
                spotColor = Color(0x40000000)
            )
            .fillMaxHeight(.95f)
            .background(
                black94, shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp
                )
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this Box all of the column's height. A Box draws its children in order,
        // so the handle, tab and message all draw over the image.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {

            // Crop scales the image to cover the whole Box and trims the overflow. The clip keeps
            // that overflow from painting square corners past the panel's rounded top.
            Image(
                painter = painterResource(id = R.drawable.bg_premiere_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp
                        )
                    ),
                contentScale = ContentScale.Crop
            )
            // Padding comes before background here, so the 4dp by 60dp pill is painted 16dp below
            // the top edge rather than across that gap.
            Divider(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(dialogThumb, RoundedCornerShape(50.dp))
                    .height(4.dp)
                    .width(60.dp)
                    .align(Alignment.TopCenter)
            )

            // Modifier order matters here. Because the 40dp top padding comes before clickable and
            // background, that gap is neither tappable nor filled. Only the right corners are
            // rounded, so the tab sits flush against the left edge.
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .padding(top = 40.dp)
                    .align(Alignment.TopStart)
                    .clickable(onClick = {
                        onDismiss()
                    })
                    .background(
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 0.dp
                        ), color = black94
                    ), contentAlignment = Alignment.Center
            ) {
                // A clockwise 90 degree turn makes the down-arrow drawable point left.
                Image(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(26.dp)
                        .rotate(90f),
                    painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_down_24),
                    contentDescription = null
                )
            }
            // fillMaxHeight combined with Center arrangement centres the message block vertically
            // in the Box, whatever the panel's height.
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,

                ) {
                Column(
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon shows only when isSuccess is false. The spacer below is
                    // unconditional, so on success the text still gets a 24dp gap above it.
                    if (!isSuccess)
                        Image(
                            painter = painterResource(id = R.drawable.ic_no_notifications),
                            contentDescription = null
                        )
                    VerticalSpacer(height = 24.dp)
                    Text(
                        text = text,
                        style = mvStyle.azo24WhiteRegular
                    )
                }
            }
        }

    }

}
