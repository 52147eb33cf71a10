/*
 * Passes a list of organizations through a suspend function unchanged.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.Organization

internal class MotionvibeRepositoryImplGetOnelifePremierOrganizationsClosure2 : suspend (List<Organization>) -> List<Organization> {
    override suspend operator fun invoke(result: List<Organization>): List<Organization> {
        // The same instance comes back; nothing is copied.
        return result
    }
}
