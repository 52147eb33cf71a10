/*
 * Draws a screen's top bar: a white up-arrow icon at the left that calls the given back callback
 * when tapped, and a title centred across the full width.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.screenHeaderTitle

/**
 * title is a string resource id, resolved by stringResource; the caller's modifier goes on both
 * the Box and the inner Row, not on the outer Column.
 */
@Composable
fun ScreenHeader(modifier: Modifier, title: Int, onBackPressed: () -> Unit) {
    // A fixed 50dp height below 10dp of top padding keeps the header the same size whatever the
    // title.
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .height(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children, so the icon and the title row overlap rather than share space;
        // CenterStart pins the icon left and centres it vertically.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(top=5.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Only the icon is clickable, so taps on the title do not call onBackPressed.
            Icon(
                painter = painterResource(id = R.drawable.ic_up_arrow),
                contentDescription = null,
                modifier = Modifier
                    .clickable { onBackPressed() },
                tint = Color.White
            )
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // With fillMaxWidth and TextAlign.Center, the title centres across the row's
                // width.
                Text(
                    text = stringResource(id = title),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = mvStyle.screenHeaderTitle
                )
                HorizontalSpacer(width = 20.dp)
            }
        }
    }
}
