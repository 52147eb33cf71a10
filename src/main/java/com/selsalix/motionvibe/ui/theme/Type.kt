/*
 * Defines the app's text styles as extension properties on an empty object, so screens write
 * mvStyle.gibson24Medium. Each getter calls style(), which builds a new TextStyle on every read,
 * with Normal weight and white as defaults. Each name spells out the family, size, weight and
 * color.
 */
package com.selsalix.motionvibe.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Gibson and Azo Sans are not shipped: both fall back to the system sans-serif family
private val gibson = FontFamily.SansSerif
/**
 * Same family as gibson, so an azo style and a gibson style of the same size and weight render
 * alike.
 */
private val azo = FontFamily.SansSerif

/** The app's text styles, read as `mvStyle.<name>`. */
object MotionvibeTypography

val mvStyle = MotionvibeTypography

/**
 * gibson16RegularWhite60, for example, passes only size and color, and gets 16.sp,
 * FontWeight.Normal and white60.
 */
private fun style(
    family: FontFamily,
    size: TextUnit,
    weight: FontWeight = FontWeight.Normal,
    color: Color = Color.White
) = TextStyle(fontFamily = family, fontSize = size, fontWeight = weight, color = color)

val MotionvibeTypography.gibson12: TextStyle get() = style(gibson, 12.sp)
val MotionvibeTypography.gibson14Regular: TextStyle get() = style(gibson, 14.sp)
/**
 * 0x80 is the alpha byte, giving 128/255 ≈ 50% white; 0x4D further down gives 77/255 ≈ 30%.
 */
val MotionvibeTypography.gibson14RegularWhite50: TextStyle get() = style(gibson, 14.sp, color = Color(0x80FFFFFF))
val MotionvibeTypography.gibson16Medium: TextStyle get() = style(gibson, 16.sp, FontWeight.Medium)
val MotionvibeTypography.gibson16RegularWhite: TextStyle get() = style(gibson, 16.sp)
val MotionvibeTypography.gibson16RegularWhite30: TextStyle get() = style(gibson, 16.sp, color = Color(0x4DFFFFFF))
val MotionvibeTypography.gibson16RegularWhite60: TextStyle get() = style(gibson, 16.sp, color = white60)
val MotionvibeTypography.gibson20Medium: TextStyle get() = style(gibson, 20.sp, FontWeight.Medium)
val MotionvibeTypography.gibson24Medium: TextStyle get() = style(gibson, 24.sp, FontWeight.Medium)
val MotionvibeTypography.gibson48SemiBold: TextStyle get() = style(gibson, 48.sp, FontWeight.SemiBold)
val MotionvibeTypography.azo16WhiteRegular: TextStyle get() = style(azo, 16.sp)
val MotionvibeTypography.azo20WhiteRegular: TextStyle get() = style(azo, 20.sp)
val MotionvibeTypography.azo24WhiteRegular: TextStyle get() = style(azo, 24.sp)
val MotionvibeTypography.screenHeaderTitle: TextStyle get() = style(gibson, 18.sp, FontWeight.Medium)
