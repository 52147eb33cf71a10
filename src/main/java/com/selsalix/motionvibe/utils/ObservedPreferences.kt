/*
 * Stores the app's cached state in the default SharedPreferences and announces each change as a
 * typed event. Getters read from preferences on every access. JSON lists are decoded with Gson and
 * a TypeToken, and single objects go through GsonSharedPreference. Every setter except
 * hasSeen100Popup writes first and then pushes an ObservedDataType carrying the value it was given
 * onto one shared subject. Subscribers see only writes made after they subscribe, so a screen
 * should read the property once for the current value and then listen for updates.
 */
package com.selsalix.motionvibe.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selsalix.motionvibe.api.model.AppBanner
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.api.model.FFCBucksData
import com.selsalix.motionvibe.api.model.Organization
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ObservedPreferences(private val context: Context) {

    companion object {
        const val HOME_CLUB = "homeClub"
        const val HOME_CLUB_HOURS = "homeClubHours"
        const val HOME_TILES = "homeTiles"
        const val CHECKIN_COUNT = "checkInCount"
        const val FAVORITED_CLUBS = "FavoritedClubs"
        const val APP_BANNERS = "AppBanners"
        const val TOTAL_CHECKINS = "TotalCheckins"
        const val HAS_SEEN_100_POPUP = "has_seen_100_popup_1_a"
        const val FFC_BUCKS = "FFCBucks"
        const val REWARD_POINTS = "RewardPoints"
        const val NOTIFICATIONS = "notifications"
    }

    /**
     * Lazy, so preferences are first fetched on the first property access; all properties share
     * this one instance.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * A PublishSubject keeps no last value and replays nothing to late subscribers.
     */
    private val _subject: PublishSubject<ObservedDataType> = PublishSubject.create()
    /**
     * hide() exposes the stream while stopping callers from casting it back and calling onNext.
     */
    val observable: Observable<ObservedDataType> = _subject.hide()

    /**
     * A new GsonSharedPreference is built on every get and set, so it holds no cached copy between
     * calls.
     */
    var homeClub: Organization?
        get() = GsonSharedPreference(
            sharedPreferences,
            HOME_CLUB,
            Organization::class.java
        ).value
        set(value) {
            GsonSharedPreference(sharedPreferences, HOME_CLUB, Organization::class.java).value =
                value
            // Emits the value the caller passed, not a value read back from storage.
            _subject.onNext(ObservedDataType.HomeClub(value))
        }

    var homeClubHours: List<ClubHours>
        get() {
            val stringDB = sharedPreferences.getString(HOME_CLUB_HOURS, null)
            // A missing key and an empty string both give an empty list. An empty list is saved as
            // "[]", which reads back as an empty list too.
            return if (stringDB.isNullOrEmpty()) {
                emptyList()
            } else {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the full List<ClubHours> type, which
                // erasure would otherwise lose, so Gson can build ClubHours elements.
                val type = object : TypeToken<List<ClubHours>>() {}.type
                gson.fromJson(stringDB, type)
            }
        }
        set(value) {
            val gson = Gson()
            val json = gson.toJson(value)
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // getter called right after this sees the new list before the event goes out.
            sharedPreferences.edit().putString(HOME_CLUB_HOURS, json).apply()
            _subject.onNext(ObservedDataType.HomeClubHours(value))
        }

    var homeTiles: List<DepartmentImage>
        get() {
            val stringDB = sharedPreferences.getString(HOME_TILES, null)
            return if (stringDB.isNullOrEmpty()) {
                emptyList()
            } else {
                val gson = Gson()
                val type = object : TypeToken<List<DepartmentImage>>() {}.type
                gson.fromJson(stringDB, type)
            }
        }
        set(value) {
            val gson = Gson()
            val json = gson.toJson(value)
            sharedPreferences.edit().putString(HOME_TILES, json).apply()
            _subject.onNext(ObservedDataType.HomeTiles(value))
        }

    // A stored -1 means the count is unset.
    var checkInsCount: Int?
        get() {
            // A count of -1 stored through the setter also reads back as null. Setting null
            // removes the key, so the getter falls back to the -1 default and returns null.
            val int = sharedPreferences.getInt(CHECKIN_COUNT, -1)
            return if (int == -1) {
                null
            } else {
                int
            }
        }
        set(value) {
            val editor = sharedPreferences.edit()
            if (value == null) {
                editor.remove(CHECKIN_COUNT)
            } else {
                editor.putInt(CHECKIN_COUNT, value)
            }
            editor.apply()
            // The event carries the raw value, so setting -1 emits CheckIn(-1) even though the
            // getter will report null.
            _subject.onNext(ObservedDataType.CheckIn(value))
        }

    var totalCheckIns: Int?
        get() {
            // Unlike checkInsCount, the sentinel here is 0. For example, setting 0 stores 0 and
            // emits TotalCheckIns(0), but the getter then returns null.
            val int = sharedPreferences.getInt(TOTAL_CHECKINS, 0)
            return if (int == 0) {
                null
            } else {
                int
            }
        }
        set(value) {
            val editor = sharedPreferences.edit()
            if (value == null) {
                editor.remove(TOTAL_CHECKINS)
            } else {
                editor.putInt(TOTAL_CHECKINS, value)
            }
            editor.apply()
            _subject.onNext(ObservedDataType.TotalCheckIns(value))
        }

    var favoritedClubs: List<Int>
        get() {
            val stringDB = sharedPreferences.getString(FAVORITED_CLUBS, null)
            return if (stringDB.isNullOrEmpty()) {
                emptyList()
            } else {
                val gson = Gson()
                // Club ids are stored as a JSON array. For example, "[3,7]" decodes to [3, 7] and
                // listOf(3, 7) saves as "[3,7]".
                val type = object : TypeToken<List<Int>>() {}.type
                gson.fromJson(stringDB, type)
            }
        }
        set(value) {
            val gson = Gson()
            val json = gson.toJson(value)
            // The whole list is rewritten on each set. Adding one favorite means reading the list,
            // changing it and assigning it back.
            sharedPreferences.edit().putString(FAVORITED_CLUBS, json).apply()
            _subject.onNext(ObservedDataType.FavoritedClubs(value))
        }

    var appBanners: List<AppBanner>
        get() {
            val stringDB = sharedPreferences.getString(APP_BANNERS, null)
            return if (stringDB.isNullOrEmpty()) {
                emptyList()
            } else {
                val gson = Gson()
                val type = object : TypeToken<List<AppBanner>>() {}.type
                gson.fromJson(stringDB, type)
            }
        }
        set(value) {
            val gson = Gson()
            val json = gson.toJson(value)
            sharedPreferences.edit().putString(APP_BANNERS, json).apply()
            _subject.onNext(ObservedDataType.AppBanners(value))
        }

    var ffcBucksData: FFCBucksData?
        get() {
            return GsonSharedPreference(
                sharedPreferences, FFC_BUCKS,
                FFCBucksData::class.java
            ).value
        }
        set(value) {
            GsonSharedPreference(sharedPreferences, FFC_BUCKS, FFCBucksData::class.java).value =
                value
            _subject.onNext(ObservedDataType.FFCBucks(value))
        }

    var rewardPoints: Int?
        get() {
            // Uses the same 0-means-null rule as totalCheckIns, so a balance of zero points reads
            // as null.
            val int = sharedPreferences.getInt(REWARD_POINTS, 0)
            return if (int == 0) {
                null
            } else {
                int
            }
        }
        set(value) {
            val editor = sharedPreferences.edit()
            if (value == null) {
                editor.remove(REWARD_POINTS)
            } else {
                editor.putInt(REWARD_POINTS, value)
            }
            editor.apply()
            _subject.onNext(ObservedDataType.RewardPoints(value))
        }

    var notificationsID: List<Int>
        get() {
            val stringDB = sharedPreferences.getString(NOTIFICATIONS, null)
            return if (stringDB.isNullOrEmpty()) {
                emptyList()
            } else {
                val gson = Gson()
                val type = object : TypeToken<List<Int>>() {}.type
                // Uses the same List<Int> JSON format as favoritedClubs, under the notifications
                // key.
                gson.fromJson(stringDB, type)
            }
        }
        set(value) {
            val gson = Gson()
            val json = gson.toJson(value)
            sharedPreferences.edit().putString(NOTIFICATIONS, json).apply()
            // The setter always passes a non-null list, even though the NotificationsID event
            // allows null.
            _subject.onNext(ObservedDataType.NotificationsID(value))
        }

    var hasSeen100Popup: Boolean
        get() = sharedPreferences.getBoolean(HAS_SEEN_100_POPUP, false)
        set(value) {
            // No event is emitted here, so observers of the stream are not told when this flag
            // changes.
            sharedPreferences.edit().putBoolean(HAS_SEEN_100_POPUP, value).apply()
        }

    /**
     * Holds one subclass for each observed property. A subscriber can use an exhaustive when to
     * tell which property changed and read its new value from the payload.
     */
    sealed class ObservedDataType {
        data class HomeClub(val organization: Organization?) : ObservedDataType()
        data class HomeClubHours(val hours: List<ClubHours>) : ObservedDataType()
        data class HomeTiles(val tiles: List<DepartmentImage>) : ObservedDataType()
        data class CheckIn(val checkInCount: Int?) : ObservedDataType()
        data class TotalCheckIns(val totalCheckIns: Int?) : ObservedDataType()
        data class FavoritedClubs(val favoritedClubs: List<Int>) : ObservedDataType()
        data class AppBanners(val appBanners: List<AppBanner>) : ObservedDataType()
        data class FFCBucks(val ffcBucksData: FFCBucksData?) : ObservedDataType()
        data class RewardPoints(val rewardPoints: Int?) : ObservedDataType()
        data class NotificationsID(val notificationsID: List<Int>?) : ObservedDataType()
    }
}
