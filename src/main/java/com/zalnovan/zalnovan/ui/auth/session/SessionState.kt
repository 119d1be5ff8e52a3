package com.zalnovan.zalnovan.ui.auth.session

import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.Queue
import com.zalnovan.zalnovan.buisness.domain.util.StateMessage

/**
 * A null authToken means nobody is signed in. The queue holds the messages still to be shown.
 */
data class SessionState(
    val isLoading: Boolean = false,
    val authToken: AuthToken? = null,
    val queue: Queue<StateMessage> = Queue(mutableListOf()),
)
