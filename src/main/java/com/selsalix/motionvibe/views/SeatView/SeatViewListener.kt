package com.selsalix.motionvibe.views.SeatView

/** What a [SeatView] tells about the member's taps on its seats */
interface SeatViewListener {
    fun seatSelected(selectedSeat: Seat, selectedSeats: HashMap<String, Seat>)

    fun seatReleased(releasedSeat: Seat, selectedSeats: HashMap<String, Seat>)

    /** Asked before a seat is selected: false leaves it as it is */
    fun canSelectSeat(clickedSeat: Seat, selectedSeats: HashMap<String, Seat>): Boolean
}
