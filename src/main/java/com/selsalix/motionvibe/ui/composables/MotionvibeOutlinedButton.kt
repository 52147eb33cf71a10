/*
 * Draws a pill-shaped button with a white outline on a transparent background. While isLoading is
 * true it shows only a white spinner; otherwise it shows an optional icon followed by a label from
 * a string resource. The caller's modifier sets size and placement, and onClick is passed through
 * in both states, so the button stays clickable while loading.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.ui.theme.gibson16Medium
import com.selsalix.motionvibe.ui.theme.mvStyle

@Composable
fun MotionvibeOutlinedButton(
    modifier: Modifier,
    @StringRes textRes: Int,
    isLoading: Boolean = false,
    icon: Int? = null,
    onClick: () -> Unit
) {
    // RoundedCornerShape scales corners down to fit, so on a button shorter than 90dp both ends
    // are fully rounded.
    val shape = RoundedCornerShape(45.dp)
    val border = BorderStroke(1.dp, Color.White)
    // contentColor also sets the default tint for the Icon below.
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = Color.Transparent,
        contentColor = Color.White
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = border,
        colors = colors,
    ) {
        when {
            isLoading -> {
                // fillMaxHeight with aspectRatio(1f) makes the spinner a square as tall as the
                // button's content area.
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                    color = Color.White
                )
            }

            else -> {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // icon is a drawable resource id. When it is null, neither the icon nor its
                    // 8dp spacer is drawn, and the label sits alone.
                    icon?.let {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                    Text(
                        text = stringResource(id = textRes),
                        color = Color.White,
                        style = mvStyle.gibson16Medium
                    )
                }
            }
        }
    }
}
