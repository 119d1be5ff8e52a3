/*
 * Closed set of singleton message kinds (Success, Error, Info and None) that tag results and UI
 * states.
 */
package com.zalnovan.zalnovan.buisness.domain.util

sealed class MessageType {

    object Success : MessageType()

    object Error : MessageType()

    object Info : MessageType()

    object None : MessageType()
}
