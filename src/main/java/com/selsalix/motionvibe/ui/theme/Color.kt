/*
 * Shared ARGB colors whose top byte is opacity: white60 is 0x99/255 = 60% white, and black94 is
 * 0xF0/255 ≈ 94% black.
 */
package com.selsalix.motionvibe.ui.theme

import androidx.compose.ui.graphics.Color

val onelifePrimary = Color(0xFF00A3E0)
val deleteRed = Color(0xFFE4002B)
val black94 = Color(0xF0000000)
val dialogThumb = Color(0xFF4D4D4D)
val white5 = Color(0x0DFFFFFF)
val white10 = Color(0x1AFFFFFF)
val white20 = Color(0x33FFFFFF)
val white40 = Color(0x66FFFFFF)
val white60 = Color(0x99FFFFFF)
