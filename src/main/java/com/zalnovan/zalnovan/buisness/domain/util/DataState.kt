/*
 * Bundles what a screen observes: optional data, a StateMessage wrapping a UiState, a loading flag
 * and a status, all built through the companion factories.
 */
package com.zalnovan.zalnovan.buisness.domain.util

class DataState<T>(
    val stateMessage: StateMessage? = null,
    val data: T? = null,
    val isLoading: Boolean = false,
    val status: Status? = null
) {
    enum class Status {
        SUCCESS, ERROR
    }

    companion object {
        fun <T> error(
           uiState: UiState,
        ): DataState<T> {
            return DataState(status = Status.ERROR, stateMessage = StateMessage(uiState))

        }

        /**
         * A loading state has a null status, so it is neither SUCCESS nor ERROR.
         */
        fun <T> loading(): DataState<T> {
            return DataState(isLoading = true)
        }

        /**
         * A null response gives a SUCCESS state with no StateMessage.
         */
        fun <T> data(
            response: UiState?,
            data: T? = null,
        ): DataState<T> {
            return DataState(
                stateMessage = response?.let { StateMessage(it) },
                data = data, status = Status.SUCCESS
            )
        }
    }
}
