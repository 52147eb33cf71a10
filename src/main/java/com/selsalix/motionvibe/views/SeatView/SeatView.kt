/*
 * Draws a grid of seats scaled to fill the view's width and turns taps into a single-seat
 * selection. initSeatView takes the grid and rebuilds selectedSeats, keyed by rowName, from the
 * seats already marked selected. onMeasure and cellSize both take the square cell side as the
 * inner width divided by columns. onDraw places each non-empty seat, inset by seatPadding, through
 * the SeatDrawer, so nothing is drawn until setSeatDrawer is called. onTouchEvent maps a finger
 * lift to a row and column and passes the seat to seatClicked, which asks the listener, releases
 * any held seat and keeps each seat's isSelected flag in step with the map.
 */
package com.selsalix.motionvibe.views.SeatView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A map of seats (a studio's bikes): a grid of [Seat]s, each drawn by the [SeatDrawer] in a square cell, the grid
 * as wide as the view. A tap on a free seat selects it (the member holds one seat: the one selected before is
 * released), a tap on the selected seat releases it; the [SeatViewListener] is told, and decides which seats can be
 * selected. Places of type 0 are empty.
 */
class SeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Indexed [row][column]. Measuring uses rows and columns as given, while drawing and hit
     * testing walk the array itself, so the two must agree.
     */
    private var seats: Array<Array<Seat?>> = emptyArray()
    private var rows = 0
    private var columns = 0
    private var seatDrawer: SeatDrawer? = null
    private var seatViewListener: SeatViewListener? = null
    /**
     * Keyed by Seat.rowName, so two seats with the same rowName would share one entry.
     */
    private val selectedSeats = HashMap<String, Seat>()
    private val bounds = RectF()
    /**
     * Used only when the parent leaves the width unspecified: with density 2 and 3 columns, the
     * width is 336 px plus horizontal padding.
     */
    private val defaultCellSize = 56 * resources.displayMetrics.density
    private val seatPadding = 4 * resources.displayMetrics.density

    fun setSeatDrawer(drawer: SeatDrawer) {
        seatDrawer = drawer
        invalidate()
    }

    fun setSeatViewListener(listener: SeatViewListener) {
        seatViewListener = listener
    }

    fun initSeatView(seats: Array<Array<Seat?>>, rows: Int, columns: Int) {
        this.seats = seats
        this.rows = rows
        this.columns = columns
        selectedSeats.clear()
        seats.forEach { row -> row.forEach { seat -> if (seat?.isSelected == true) selectedSeats[seat.rowName] = seat } }
        requestLayout()
        invalidate()
    }

    /**
     * Example: width 400, paddings 20 and 20, 6 columns gives (400 - 40) / 6 = 60 px per cell;
     * with no columns it is 0, which disables taps.
     */
    private fun cellSize(): Float =
        if (columns == 0) 0f else (width - paddingLeft - paddingRight).toFloat() / columns

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            (defaultCellSize * columns).toInt() + paddingLeft + paddingRight
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        // Same formula as cellSize, but on the width just chosen, since the view's own width is
        // not yet set while measuring. 60 px cells and 4 rows ask for 240 px plus vertical
        // padding, which resolveSize then fits to the parent's limit.
        val cell = if (columns == 0) 0f else (width - paddingLeft - paddingRight).toFloat() / columns
        val height = (cell * rows).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawer = seatDrawer ?: return
        val cell = cellSize()
        seats.forEachIndexed { row, rowSeats ->
            rowSeats.forEachIndexed { column, seat ->
                if (seat != null && seat.type != 0) {
                    val left = paddingLeft + column * cell
                    val top = paddingTop + row * cell
                    // The one RectF is reset for every seat, so a drawer that keeps it sees it
                    // change. With a 60 px cell, seatPadding 8, paddingLeft 20 and column 1, left
                    // is 80 and the seat spans 88 to 132.
                    bounds.set(left + seatPadding, top + seatPadding, left + cell - seatPadding, top + cell - seatPadding)
                    drawer.draw(context, canvas, seat, bounds)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Claiming the down event is what lets this view receive the matching ACTION_UP.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val cell = cellSize()
                if (cell > 0) {
                    // toInt truncates toward zero, so a tap just inside the top padding (y 10,
                    // paddingTop 20, cell 60 gives -0.17) still lands on row 0. Indices past the
                    // grid give null from getOrNull and are ignored.
                    val row = ((event.y - paddingTop) / cell).toInt()
                    val column = ((event.x - paddingLeft) / cell).toInt()
                    seats.getOrNull(row)?.getOrNull(column)?.let { seatClicked(it) }
                }
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun seatClicked(seat: Seat) {
        if (seat.type == 0) return
        val listener = seatViewListener
        if (seat.isSelected) {
            seat.isSelected = false
            selectedSeats.remove(seat.rowName)
            listener?.seatReleased(seat, selectedSeats)
        } else if (listener?.canSelectSeat(seat, selectedSeats) != false) {
            // Iterates over a copy because entries are removed from the map during the loop. Each
            // held seat is released and reported before the new seat is added, so the listener
            // never sees two seats held at once.
            selectedSeats.values.toList().forEach { held ->
                held.isSelected = false
                selectedSeats.remove(held.rowName)
                listener?.seatReleased(held, selectedSeats)
            }
            seat.isSelected = true
            selectedSeats[seat.rowName] = seat
            listener?.seatSelected(seat, selectedSeats)
        }
        invalidate()
    }
}
