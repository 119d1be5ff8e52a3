/*
 * One account-menu row: id picks the tap action, imageRes the icon and title the label.
 */
package com.zalnovan.zalnovan.ui.main.account

data class Account(
        val id: Int,
        val imageRes: Int,
        val title: String
)
