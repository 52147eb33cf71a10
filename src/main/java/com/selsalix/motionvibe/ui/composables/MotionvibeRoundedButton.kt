/*
 * Renders the app's standard filled button with a string-resource label, an optional leading icon
 * and a loading state that swaps the label for a spinner. The shape, colours and dimming are
 * computed first and handed to a Material Button, whose content slot holds the label or spinner.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.ui.theme.gibson16Medium
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.onelifePrimary

@Composable
fun MotionvibeRoundedButton(
    modifier: Modifier = Modifier,
    text: Int,
    isLoading: Boolean = false,
    isRounded: Boolean = true,
    cornerRadius: Dp = 45.dp,
    enabled: Boolean = true,
    backgroundColor: Color = onelifePrimary,
    textColor: Color = Color.White,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) {
    // With isRounded false, cornerRadius is ignored and the large shape of a freshly built Shapes
    // instance is used, not the theme's shapes.
    val shape = if (isRounded) RoundedCornerShape(cornerRadius) else Shapes().large
    // The 0.6 alpha dims the whole button when disabled, on top of whatever disabled colours
    // Button applies itself.
    val alphaModifier = modifier.alpha(if (enabled) 1f else 0.6f)
    // Only the enabled colours are set here; the disabled colours stay at the ButtonDefaults
    // defaults.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = textColor,
    )
    Button(
        onClick = onClick,
        modifier = alphaModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        // While loading, the label and icon are not drawn, but the button stays clickable if
        // enabled.
        if (isLoading)
            // fillMaxHeight with a 1:1 aspect ratio gives a square spinner as tall as the content
            // area; it is always white, whatever textColor is.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                color = Color.White
            )
        else
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 8 dp spacer is added only with an icon, so a text-only label has no leading
                // gap.
                if (icon != null) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                // Setting color explicitly keeps the label at textColor even when disabled, rather
                // than the content colour Button provides.
                Text(
                    text = stringResource(text),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = mvStyle.gibson16Medium
                )
            }
    }
}
