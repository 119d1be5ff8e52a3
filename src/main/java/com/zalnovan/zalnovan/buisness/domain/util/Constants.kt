/*
 * Holds compile-time string constants: public page links, the API base URL, endpoint URLs with an
 * {id} placeholder for the item to act on, and the value used as the authorization prefix.
 */
package com.zalnovan.zalnovan.buisness.domain.util

class Constants {
    companion object{
        const val FAQ  = "https://service.example/faq"
        const val CONTACT_US  = "https://service.example/contact"
        const val ABOUT_US  = "https://service.example/about"
        const val DOCS  = "https://service.example/docs"
        const val BASE_URL = "https://api.service.example/app/v2/"
        /**
         * Each endpoint below repeats the full BASE_URL prefix instead of being relative to it.
         */
        const val DEACTIVE_DESTINATION = "https://api.service.example/app/v2/programsDestinations/{id}"
        const val DELETE_DESTINATION = "https://api.service.example/app/v2/destinations/{id}"
        const val DELETE_ACTIVE_DESTINATION = "https://api.service.example/app/v2/programDestinations/{id}"
        const val DELETE_PROGRAM = "https://api.service.example/app/v2/programs/{id}"
        const val TOKEN_PREFIX = "Bearer user:YOUR_API_TOKEN"
    }



}
