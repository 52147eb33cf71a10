/*
 * Draws one studio place into the given bounds for the seat view. A place with an instructor
 * bitmap is drawn as that bitmap, circled with a border, over the whole bounds, and nothing else
 * is drawn. Any other place gets its optional drawable, then a filled circle, a ring inside the
 * bounds and its name centred on top.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.utils.getCircledBitmapWithBorder
import com.selsalix.motionvibe.views.SeatView.Seat
import com.selsalix.motionvibe.views.SeatView.SeatDrawer

/**
 * Draws a cycle studio's places: a bike as a ring with its number (filled when selected, grey when taken), the
 * instructor's place as the instructor's picture.
 */
class BikeSeatDrawer : SeatDrawer {

    /**
     * The paints are shared by every seat, and each draw sets their colours and sizes again, so
     * nothing carries over from the previous seat.
     */
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    override fun draw(context: Context, canvas: Canvas, seat: Seat, bounds: RectF) {
        val radius = minOf(bounds.width(), bounds.height()) / 2
        val instructor = seat.instructorBitmap
        // An instructor picture replaces the whole bike drawing.
        if (instructor != null) {
            canvas.drawBitmap(instructor.getCircledBitmapWithBorder(), null, bounds, fill)
            return
        }
        // The resource name is expected to hold a numeric drawable id. A name that is not a number
        // skips the drawable and leaves only the circle.
        seat.drawableResourceName.toIntOrNull()?.let { ContextCompat.getDrawable(context, it) }?.let {
            it.setBounds(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
            it.draw(canvas)
        }
        val primary = ContextCompat.getColor(context, R.color.colorTurquoiseGreen)
        // Selection wins over type, so a selected type 2 seat is still filled with the primary
        // colour.
        fill.color = when {
            seat.isSelected -> primary
            seat.type == 2 -> Color.LTGRAY
            else -> Color.WHITE
        }
        ring.color = if (seat.type == 2) Color.GRAY else primary
        // Bounds of 80 by 64 give radius 32 and stroke 4. The ring is drawn at radius 30, so its
        // outer edge meets the filled circle's edge at 32 and stays inside the bounds.
        ring.strokeWidth = radius / 8
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, fill)
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - ring.strokeWidth / 2, ring)
        text.color = if (seat.isSelected) Color.WHITE else Color.DKGRAY
        text.textSize = radius * 0.8f
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the text vertically; the text size is 0.8 of the radius.
        canvas.drawText(seat.seatName, bounds.centerX(), bounds.centerY() - (text.descent() + text.ascent()) / 2, text)
    }
}
