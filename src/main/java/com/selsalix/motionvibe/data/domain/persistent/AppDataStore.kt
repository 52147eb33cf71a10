package com.selsalix.motionvibe.data.domain.persistent

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.selsalix.motionvibe.api.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppDataStore(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE)

    private val localUser = stringPreferencesKey(KEY_LOCAL_USER)

    suspend fun setLocalUser(user: User) {
        context.dataStore.edit { preferences ->
            val jsonString = Gson().toJson(user)
            preferences[localUser] = jsonString
        }
    }

    val userProfile: Flow<User?>
        get() = context.dataStore.data.map { preferences ->
            try {
                Gson().fromJson(preferences[localUser], User::class.java)
            } catch (e: Exception) {
                null
            }
        }

    companion object {
        private const val DATA_STORE = "motionvibe_data_store"
        private const val KEY_LOCAL_USER = "key_local_user"
    }
}
