/*
 * Pairs an optional payload with a SUCCESS, ERROR or LOADING status and an optional message,
 * created through the companion factories.
 */
package com.zalnovan.zalnovan.buisness.domain.util

/**
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

        /**
         * Only error sets a message; success and loading always leave it null.
         */
        fun <T> error(msg: String, data: T? = null): Resource<T> {
            return Resource(
                Status.ERROR,
                data,
                msg
            )
        }

        /**
         * A loading result may still carry data alongside the LOADING status.
         */
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                Status.LOADING,
                data,
                null
            )
        }
    }
    enum class Status {

         SUCCESS,

         ERROR,

        LOADING
    }
}
