/*
 * Wraps Firebase Analytics and Crashlytics for screen tracking, user identification and error
 * reporting. Callers build an mAnalyticsEvent from a ScreenName and a ScreenClass and pass it to
 * trackEvent, which turns the enum strings into the screen_view parameters Firebase receives.
 * Separate calls attach the member id and club name to the analytics user. The companion's
 * logRxRequestError works without an instance and writes to both logcat and Crashlytics.
 */
package com.selsalix.motionvibe.firebase

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Analytics(private val context: Context) {
    /**
     * The instance is looked up on every access rather than stored, and getInstance returns the
     * process-wide FirebaseAnalytics.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    /**
     * Firebase records each value string, not the constant name, as the screen name, so changing a
     * string changes what appears in the reports.
     */
    enum class ScreenName(val value: String) {
        LOGIN("Login"),
        FORGOT_PASSWORD("Forgot password"),
        FORGOT_PASSWORD_SETUP("Forgot password setup"),

        SIGNUP_BARCODE("Signup barcode"),
        SIGNUP_PASSWORD_SETUP("Signup password setup"),
        SIGNUP_SELECT_CLUB("Login select club"),
        SIGNUP_SELECT_MEMBER("Login select member"),
        SIGNUP_SELECT_ACCOUNT("Signup select account"),

        LOGIN_SELECT_CLUB("Login select club"),

        WEB_VIEW_LOGIN("WebView Login"),

        HOME("Home"),
        CHECKIN("Checkin"),

        CLUB_INFO("Club info"),
        FIND_CLUBS("Find more clubs"),
        CLUB_CHANGED("Home club changed"),

        WEB_VIEW("WebView"), // Not to be confused with WEB_VIEW_LOGIN
        GROUPED_TILES("Grouped Tiles"),

        // Schedule related screens
        SCHEDULE("Schedule"),
        ABOUT_US("About us"),
        SCHEDULE_DETAILS("Schedule details"),
        SCHEDULE_MAP("Schedule map"),
        SCHEDULE_REGISTER("Schedule registration"),
        SCHEDULE_UNREGISTER("Schedule unregistration"),
        SCHEDULE_WAITLIST("Schedule waitlist"),

        CHALLENGE_COMPLETE("Challenge completion"),

        SHEDULE_REVIEW("Schedule review"),

        MY_ACTIVITY("My activity"),
        NOTIFICATIONS("Notifications"),

        MY_ACCOUNT("My account"),
        ACCOUNT_INFO("Account Info"),
        DELETE_ACCOUNT("Delete account"),
        BILLING_AND_PURCHASES("Billing & Purchases"),
        BILLING_AND_PURCHASES_HISTORY("Billing & Purchases - History"),
        BILLING_AND_PURCHASES_BILLING("Billing & Purchases - Billing"),
        MY_DASH("My dash"),
        ACCOUNT_CLUB_CHECKINS("Account - Club Checkins"),
        ACCOUNT_CLUB_RESERVATIONS("Account - Reservations"),
        ACCOUNT_CLUB_SERVICES("Account - Services"),

        //CALENDAR
        CALENDAR_POPUP_HISTORY("Calendar popover"),
        CALENDAR_POPUP_YEAR_MONTH("Month / Year popover")
    }

    enum class ScreenClass(val value: String) {
        LA("LoginActivity"),
        MA("MainActivity")
    }

    data class mAnalyticsEvent(
        val screenName: ScreenName,
        val screenClass: ScreenClass,
    )

    fun trackEvent(
        event: mAnalyticsEvent,
        title: String? = null,
        params: Bundle = Bundle()
    ) {
        /**
         * Both keys are written into params, so a Bundle passed in by the caller is changed in
         * place, and any SCREEN_CLASS or SCREEN_NAME it already held is overwritten. A title is
         * appended after a dash: HOME with title "Yoga" reports "Home - Yoga", and HOME without a
         * title reports just "Home".
         */
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, event.screenClass.value)
        params.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            if (title != null) "${event.screenName.value} - $title" else event.screenName.value
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    fun trackUserProperty(homeClub: String) {
        firebaseAnalytics.setUserProperty("club_name", homeClub)
    }

    fun trackUserMemberId(memberId: String, appUserId: String) {
        // The member id becomes the Firebase user id, while the app user id is sent separately as
        // the app_user_id user property.
        firebaseAnalytics.setUserId(memberId)
        firebaseAnalytics.setUserProperty("app_user_id", appUserId)
    }

    companion object {
        /** Reports a failed rx [request] made by [tag] */
        fun logRxRequestError(tag: String, request: String, error: Throwable) {
            // The error is logged at error level under the caller's tag and also recorded in
            // Crashlytics as a non-fatal exception.
            Log.e(tag, "$request failed", error)
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
