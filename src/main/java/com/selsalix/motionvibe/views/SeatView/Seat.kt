package com.selsalix.motionvibe.views.SeatView

import android.graphics.Bitmap

/**
 * A place on a [SeatView] grid. [type]: 0 no seat (an empty place), 1 a free seat, 2 a taken one or a fixture
 * (instructor, TV, fan). [rowName] ("row,column") names it among the selected seats.
 */
class Seat {
    var id: String? = null
    var type: Int = 0
    var isSelected: Boolean = false
    var drawableResourceName: String = ""
    var rowIndex: Int = 0
    var columnIndex: Int = 0
    var seatName: String = ""
    var rowName: String = ""
    var instructorBitmap: Bitmap? = null
}
