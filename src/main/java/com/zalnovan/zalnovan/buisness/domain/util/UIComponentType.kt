/*
 * Closed set of ways to present a message; only AreYouSureDialog carries a callback.
 */
package com.zalnovan.zalnovan.buisness.domain.util

sealed class UIComponentType {

    object None: UIComponentType()

    object Dialog: UIComponentType()

    object Toast: UIComponentType()

    class AreYouSureDialog(
        val callback: AreYouSureCallback
    ): UIComponentType()
}
