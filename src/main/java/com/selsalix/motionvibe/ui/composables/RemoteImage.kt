/*
 * Loads an image from a string model through the Glide-backed GlideImage composable, passing the
 * caller's modifier straight through.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selsalix.motionvibe.R
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun RemoteImage(
    image: String, placeholder: Int? = R.drawable.ic_account, modifier: Modifier = Modifier
) {
    GlideImage(
        imageModel = image,
        modifier = modifier
    )
}
