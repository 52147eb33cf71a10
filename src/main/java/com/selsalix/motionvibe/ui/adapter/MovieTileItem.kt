/*
 * A list item that binds one movie into a tile view. It reports the MOVIE_ITEM view type, loads
 * the movie image from its URL and fills the title and plot text. Both diff checks always return
 * false.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.api.model.MovieListItem
import com.selsalix.motionvibe.databinding.ItemMovieTileBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadUrl

class MovieTileItem(
    val movie: MovieListItem
) : DiffUtilDisplayableItem {

    override fun getViewType() = ViewType.MOVIE_ITEM

    override fun bind(view: View) {
        with(ItemMovieTileBinding.bind(view)) {
            movieImage.loadUrl(movie.movieImage, true, false)
            movieTitle.text = movie.movieName
            movieBody.text = movie.moviePlot
        }
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false
}
