/*
 * Contract for typed preference storage: an observable value per key, a suspending write and a
 * one-shot read.
 */
package com.zalnovan.zalnovan.buisness.datasource.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface AppDataStore {
    /**
     * Emits defaultValue while the key is absent.
     */
    fun <T> getValueFlow(key: Preferences.Key<T>,defaultValue: T): Flow<T>
    suspend fun  <T> setValue(key : Preferences.Key<T>, value : T)
    suspend fun  <T> readValue(key: Preferences.Key<T>) : T?

}
