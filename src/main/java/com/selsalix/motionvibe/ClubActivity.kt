package com.selsalix.motionvibe

/** An activity of the club's own screens, before the member is in (the login). */
abstract class ClubActivity : BaseActivity()
