package com.selsalix.motionvibe.ui.fragment.schedule

/** A program bought on top of the membership; its name is the program's name on the server */
enum class PaidProgram {
    Boxing
}
