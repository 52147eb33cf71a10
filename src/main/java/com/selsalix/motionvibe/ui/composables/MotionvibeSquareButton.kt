/*
 * Renders a Material button filled with the theme's primary color and white content, showing a
 * white spinner instead of the text label while loading, plus a preview with sample values.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.selsalix.motionvibe.ui.theme.onelifePrimary

@Composable
fun MotionvibeRectangleButton(
    modifier: Modifier,
    text: String,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // A new Shapes() holds the library's default shapes, so this large shape ignores any shapes
    // set on the surrounding MaterialTheme.
    val shapes = Shapes()
    val buttonShape = shapes.large
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = onelifePrimary,
        contentColor = Color.White
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = buttonShape,
        colors = buttonColors
    ) {
        if (isLoading) {
            // The spinner fills the content row's height and aspectRatio(1f) keeps it square, so
            // it scales with the button instead of having a fixed size.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                color = Color.White
            )
        } else {
            Text(text = text, color = Color.White)
        }
    }

}

@Preview(showBackground = true)
@Composable
fun previewMotionvibeRectangleButton() {
    MotionvibeRectangleButton(
        modifier = Modifier,
        text = "Let's go",
        isLoading = false,
        onClick = {}
    )
}
