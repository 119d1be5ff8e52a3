/*
 * Message text, display component and type; statusCode defaults to 0, and duplicate checks ignore
 * it.
 */
package com.zalnovan.zalnovan.buisness.domain.util

data class UiState(
    val message: String?,
    val uiComponentType: UIComponentType,
    val messageType: MessageType,
    val statusCode: Int? = 0
)
