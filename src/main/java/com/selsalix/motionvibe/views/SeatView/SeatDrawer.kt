package com.selsalix.motionvibe.views.SeatView

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF

/** Draws one seat of a [SeatView] in its place */
interface SeatDrawer {
    fun draw(context: Context, canvas: Canvas, seat: Seat, bounds: RectF)
}
