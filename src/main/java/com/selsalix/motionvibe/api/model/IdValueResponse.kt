package com.selsalix.motionvibe.api.model

class IdValueResponse(val ID: String, val Value: String)
