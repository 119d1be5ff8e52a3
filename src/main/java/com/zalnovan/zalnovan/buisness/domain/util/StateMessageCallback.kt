/*
 * Declares one callback, removeMessageFromStack, for implementers to supply.
 */
package com.zalnovan.zalnovan.buisness.domain.util

interface StateMessageCallback {
    fun removeMessageFromStack()
}
