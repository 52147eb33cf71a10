package com.selsalix.motionvibe
