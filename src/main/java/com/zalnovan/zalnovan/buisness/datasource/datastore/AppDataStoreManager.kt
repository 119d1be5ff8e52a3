/*
 * Backs AppDataStore with one Preferences DataStore file named "app", reached through the
 * Application context. getValueFlow maps every update to the key's value or a default, while
 * readValue takes only the current snapshot.
 */
package com.zalnovan.zalnovan.buisness.datasource.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private const val APP_DATASTORE = "app"

class AppDataStoreManager(private val context : Application) : AppDataStore {

    /**
     * Each instance opens its own DataStore on this file, and two active at once on the same file
     * throw.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = APP_DATASTORE)

    override fun <T> getValueFlow(key: Preferences.Key<T>,defaultValue: T): Flow<T>
    {
      return   context.dataStore.data
        .catch {  exception ->
                if(exception is IOException) {
                    // A read failure becomes an empty snapshot, so the flow emits defaultValue;
                    // other errors still propagate.
                    emit(emptyPreferences())
                }else {
                    throw exception
                }

        }.map { value -> value[key] ?: defaultValue}

    }


    override suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        // edit applies the change atomically and suspends until it is written.
        context.dataStore.edit {
            it[key] = value
        }
    }
    override suspend fun <T> readValue(key: Preferences.Key<T>) : T? {
        val p = context.dataStore.data.first()
        return p[key]

    }
}
