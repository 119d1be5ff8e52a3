/*
 * Wraps one UiState so messages can be queued and compared as duplicates.
 */
package com.zalnovan.zalnovan.buisness.domain.util

data class StateMessage(
    val uiState: UiState
)
