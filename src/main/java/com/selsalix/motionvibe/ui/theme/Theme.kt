/*
 * Builds one dark Material color set from the shared colors and applies it to everything inside
 * MotionvibeTheme. Primary and secondary both use onelifePrimary, and error uses deleteRed.
 */
package com.selsalix.motionvibe.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val motionvibeColors = darkColors(
    primary = onelifePrimary,
    secondary = onelifePrimary,
    background = Color(0xFF121212),
    surface = Color(0xFF121212),
    error = deleteRed,
    onPrimary = Color.White,
    onBackground = Color.White,
    onSurface = Color.White
)

@Composable
fun MotionvibeTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = motionvibeColors, content = content)
}
