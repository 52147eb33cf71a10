/*
 * Renders one schedule entry as a card. BoxingInfoContainer draws a 162dp rounded tile whose
 * background image is overlaid with the event name, organization, time and formatted date, and an
 * info banner. Below the tile is a row with the instructors on the left and the class duration on
 * the right, split by a vertical divider. The card ends with a horizontal divider. ClassTrainer
 * draws each instructor entry and ClassDuration draws the duration cell.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.ui.theme.gibson16Medium
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.white20
import com.selsalix.motionvibe.utils.formatDateForScheduleInfo

/**
 * Null text fields in the schedule become empty strings, so the card still lays out with blank
 * text instead of failing.
 */
@Composable
fun BoxingInfoContainer(schedule: ScheduleResultItem) {
    // The schedule date carries epoch millis wrapped in non-digit characters
    val dateMillis = schedule.scheduleDate?.filter { char -> char.isDigit() }?.toLongOrNull() ?: 0
    // The kept digits are joined in order, so "a12b34" gives 1234. A null date, a string with no
    // digits, or digits too long for a Long all give 0 millis.
    val dateFormatted = formatDateForScheduleInfo(dateMillis)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip uses the same 6dp rounded shape as the background, so the cropped image below
        // cannot draw past the rounded corners.
        Box(
            modifier = Modifier
                .height(162.dp)
                .fillMaxWidth()
                .background(
                    Color.Transparent,
                    shape = RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is drawn before the text column, which places the text on top of it. Crop
            // scales the drawable until it covers the whole tile and trims the overflow.
            Image(
                painterResource(R.drawable.onelife_boxing_tile), contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // SpaceBetween spreads the three texts, the spacer and the banner over the tile's
            // height after the 16dp padding.
            Column(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                val name = schedule.eventName?.trim() ?: ""
                val org = schedule.organizationName ?: ""
                val time: String = schedule.localTime ?: ""
                Text(
                    text = name,
                    style = mvStyle.gibson24Medium
                )
                Text(
                    text = org,
                    style = mvStyle.gibson16RegularWhite
                )
                // When localTime is null, the line starts with ", " followed by the date.
                Text(
                    text = "$time, $dateFormatted",
                    style = mvStyle.gibson16RegularWhite
                )
                VerticalSpacer(16.dp)
                InfoBanner()
            }

        }
        VerticalSpacer(16.dp)
        // An IntrinsicSize.Min height gives the row the height of its tallest child, so the
        // VerticalDivider stretches to match the content instead of growing without bound.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each map entry's key is passed as the trainer image and its value as the name. A
                // null or empty map leaves the left column empty.
                schedule.instructors?.forEach {
                    ClassTrainer(it.key, it.value)
                }
            }

            VerticalDivider(
                color = white20
            )

            // Both sides of the row have weight 1f, so after the divider the trainers and the
            // duration split the remaining width equally.
            ClassDuration(Modifier.weight(1f), schedule.duration ?: "")
        }

        VerticalSpacer(16.dp)
        HorizontalDivider(color = white20)
    }
}

/**
 * The caller's modifier comes first, so fillMaxWidth fills only the weighted slot the caller gave.
 * The 20dp start padding keeps the text away from the divider.
 */
@Composable
fun ClassDuration(modifier: Modifier, duration: String) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.class_takes),
            style = mvStyle.gibson16RegularWhite
        )
        VerticalSpacer(4.dp)
        // The duration string is passed unchanged as the format argument of duration_min, so an
        // empty duration still shows the rest of that string.
        Text(
            text = stringResource(R.string.duration_min, duration),
            style = mvStyle.gibson16Medium
        )
    }
}

/**
 * For example, "Ab  Cd Ef" becomes "Ab\nCd Ef", while "Ab Cd Ef" becomes "Ab\nCd\nEf".
 */
@Composable
fun ClassTrainer(img: String?, name: String) {
    // Break the trainer name into lines, preferring double spaces as separators
    val text = if (name.contains("  ")) name.replace("  ", "\n") else name.replace(" ", "\n")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 50dp box with a circular clip crops whatever RemoteImage draws into a circle.
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(Color.Transparent, shape = CircleShape)
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // A null image is passed to RemoteImage as an empty string.
            RemoteImage(img ?: "")
        }
        HorizontalSpacer(12.dp)
        Text(
            text = text,
            style = mvStyle.gibson16Medium
        )
    }
}
