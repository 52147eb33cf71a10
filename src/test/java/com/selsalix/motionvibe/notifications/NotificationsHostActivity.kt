package com.selsalix.motionvibe.notifications

import com.selsalix.motionvibe.BaseActivity
import com.selsalix.motionvibe.NavigationCallback

/** Hosts a navigated fragment the way the app's activities do, until MainActivity can host the tab. */
class NotificationsHostActivity : BaseActivity(), NavigationCallback
