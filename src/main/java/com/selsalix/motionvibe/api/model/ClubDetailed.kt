package com.selsalix.motionvibe.api.model

data class ClubDetailed(val Address1: String?, val Address2: String?, val City: String?,
                        val Hours: String?, val Latitude: String?, val Longitude: String?,
                        val OrganizationID: Int, val OrganizationName: String, val Phone: String?,
                        val State: String?, val Zipcode: String?)
