/*
 * Persists the signed-in user and the organization list as Gson JSON strings in one Preferences
 * DataStore. setLocalUser writes the user, and userProfile emits it back decoded on each store
 * change, or null when it is missing or unreadable. getOrganizations first fetches the list from
 * the app service on the IO dispatcher, then saves a successful result and returns it. When the
 * fetch fails, it falls back to the last saved list, or to an empty one.
 */
package com.selsalix.motionvibe.data.domain.persistent

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AppDataStore(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE)

    private val localUser = stringPreferencesKey(KEY_LOCAL_USER)

    private val organizations = stringPreferencesKey(KEY_ORGANIZATIONS)

    suspend fun setLocalUser(user: User) {
        context.dataStore.edit { preferences ->
            val jsonString = Gson().toJson(user)
            preferences[localUser] = jsonString
        }
    }

    val userProfile: Flow<User?>
        get() = context.dataStore.data.map { preferences ->
            try {
                // Gson's fromJson returns null for a null string, so a missing key gives null;
                // malformed JSON throws and is caught below.
                Gson().fromJson(preferences[localUser], User::class.java)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * The clubs of the network, as the club server lists them; kept here, so that the last list known is given
     * when the server can't be reached (empty if there is none).
     */
    suspend fun getOrganizations(): List<Organization> {
        val appService = (context.applicationContext as BaseApp).appService
        val fetched = withContext(Dispatchers.IO) {
            // blockingFirst blocks the thread until the first emission, hence the IO dispatcher;
            // any thrown error becomes null.
            runCatching { Organization.getAllByNetwork(appService).blockingFirst() }.getOrNull()
        }
        if (fetched != null) {
            context.dataStore.edit { preferences -> preferences[organizations] = Gson().toJson(fetched) }
            return fetched
        }
        // Reads only the current snapshot of the store instead of observing it.
        val kept = context.dataStore.data.first()[organizations] ?: return emptyList()
        return Gson().fromJson(kept, object : TypeToken<List<Organization>>() {}.type)
    }

    companion object {
        private const val DATA_STORE = "motionvibe_data_store"
        private const val KEY_LOCAL_USER = "key_local_user"
        private const val KEY_ORGANIZATIONS = "key_organizations"
    }
}
