/*
 * Two string constants used as storage keys, each prefixed with the package name.
 */
package com.zalnovan.zalnovan.ui.util

class DataStoreKeys {
    companion object {
        const val USER_ID = "com.zalnovan.zalnovan.USER_ID"
        const val PREVIOUS_AUTH_USER = "com.zalnovan.zalnovan.PREVIOUS_AUTH_USER"
    }
}
