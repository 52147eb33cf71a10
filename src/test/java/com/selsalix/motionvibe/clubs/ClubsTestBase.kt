package com.selsalix.motionvibe.clubs

import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.firstAnswer

/** A logged-in member in MainActivity, location allowed, for the club screens. */
abstract class ClubsTestBase : MemberInMainActivityTest() {
    /**
     * Every club test grants location, so distances and nearby sorting can use the device's
     * position.
     */
    override val granted = LOCATION

    protected fun organization(id: Int): Organization = app.appService.getOrganization(organizationId = id).firstAnswer()

    /** How many times the app logged in since the stand-in started */
    protected fun logins() = backend.requests().count { it.endsWith("/AppUserLogin") }

}
