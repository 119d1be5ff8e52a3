/*
 * Holds an id, an integer imgRes and a title.
 */
package com.zalnovan.zalnovan.buisness.domain.model

data class LogoDestinations(
    val id: Int,
    val imgRes: Int,
    val title: String
)
