package com.zalnovan.zalnovan.buisness.domain.util

/**
 * Checks this message against every queued item: it is already queued only when an item has the
 * same text, message type and component. An empty queue returns false.
 */
fun StateMessage.doesMessageAlreadyExistInQueue(queue: Queue<StateMessage>): Boolean {

    for(item in queue.items){
        when{
            item.uiState.message == this.uiState.message
                    && item.uiState.messageType == this.uiState.messageType
                    && item.uiState.uiComponentType == this.uiState.uiComponentType -> return true
        }
    }

    return false
}
