package com.zalnovan.zalnovan.buisness.domain.util

/**
 * Checks this message against every queued item; an empty queue returns false.
 */
fun StateMessage.doesMessageAlreadyExistInQueue(queue: Queue<StateMessage>): Boolean {

    for(item in queue.items){
        when{
            item.uiState.message == this.uiState.message -> return true
            item.uiState.messageType == this.uiState.messageType -> return true
            item.uiState.uiComponentType == this.uiState.uiComponentType -> return true
        }
    }

    return false
}
