package com.selsalix.motionvibe.ui.fragment.moreLocations

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView

/** The Google map of the find-more-locations screen, inflated from fragment_find_more_locations.xml */
class CustomMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs)
