/*
 * Every property reads from or writes to the "user_preferences" file on each access; this class
 * keeps no copy of the values. Setters go through the androidx edit block, which applies the
 * change in memory at once and writes it to disk in the background. Unset values read as null for
 * the strings, false for isUsingToken and wasChallengePopupShown, and true for autoCheckinDisplay.
 */
package com.selsalix.motionvibe.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/** The member's login and the app's own settings, kept in shared preferences. */
class UserPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    /**
     * Setting null removes the key, so the getter returns null again. The same holds for the other
     * string properties.
     */
    var username: String?
        get() = preferences.getString(USERNAME, null)
        set(value) = preferences.edit { putString(USERNAME, value) }

    var password: String?
        get() = preferences.getString(PASSWORD, null)
        set(value) = preferences.edit { putString(PASSWORD, value) }

    var loginUsername: String?
        get() = preferences.getString(LOGIN_USERNAME, null)
        set(value) = preferences.edit { putString(LOGIN_USERNAME, value) }

    var loginPassword: String?
        get() = preferences.getString(LOGIN_PASSWORD, null)
        set(value) = preferences.edit { putString(LOGIN_PASSWORD, value) }

    var isUsingToken: Boolean
        get() = preferences.getBoolean(IS_USING_TOKEN, false)
        set(value) = preferences.edit { putBoolean(IS_USING_TOKEN, value) }

    var autoCheckinDisplay: Boolean
        get() = preferences.getBoolean(AUTO_CHECKIN_DISPLAY, true)
        set(value) = preferences.edit { putBoolean(AUTO_CHECKIN_DISPLAY, value) }

    var wasChallengePopupShown: Boolean
        get() = preferences.getBoolean(WAS_CHALLENGE_POPUP_SHOWN, false)
        set(value) = preferences.edit { putBoolean(WAS_CHALLENGE_POPUP_SHOWN, value) }

    /**
     * These strings are the stored key names; renaming one makes its saved value unreadable.
     */
    companion object {
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        private const val LOGIN_USERNAME = "loginUsername"
        private const val LOGIN_PASSWORD = "loginPassword"
        private const val IS_USING_TOKEN = "isUsingToken"
        private const val AUTO_CHECKIN_DISPLAY = "autoCheckinDisplay"
        private const val WAS_CHALLENGE_POPUP_SHOWN = "wasChallengePopupShown"
    }
}
