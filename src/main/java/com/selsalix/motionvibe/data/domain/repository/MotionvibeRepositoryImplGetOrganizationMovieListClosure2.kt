/*
 * Passes a list of movie list items through a suspend function unchanged.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.MovieListItem

internal class MotionvibeRepositoryImplGetOrganizationMovieListClosure2 : suspend (List<MovieListItem>) -> List<MovieListItem> {
    override suspend operator fun invoke(result: List<MovieListItem>): List<MovieListItem> {
        // Same instance, with no copy or filtering.
        return result
    }
}
