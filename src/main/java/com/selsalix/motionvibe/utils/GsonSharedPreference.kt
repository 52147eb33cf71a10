package com.selsalix.motionvibe.utils

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Stores one object of type T as a JSON string under a single SharedPreferences key. Every read
 * parses the stored string again.
 */
class GsonSharedPreference<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String, private val clazz: Class<T>
) {
    private val gson: Gson = Gson()


    var value: T?
        @JvmName("assignValue") set(value) = setValue(value)
        get() = try {
            sharedPreferences.getString(key, null)?.let {
                gson.fromJson<T>(it, clazz)
            }
        } catch (e: Exception) {
            logError(e)
            null
        }

    /**
     * Null removes the key, and any other value is written as JSON. Both writes go through
     * apply(), so they are asynchronous.
     */
    fun setValue(value: T?) {
        value?.let {
            sharedPreferences.edit().putString(key, gson.toJson(value)).apply()
        } ?: run {
            sharedPreferences.edit().remove(key).apply()
        }
    }

}
