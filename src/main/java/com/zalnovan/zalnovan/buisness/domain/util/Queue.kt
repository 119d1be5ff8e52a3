package com.zalnovan.zalnovan.buisness.domain.util

/**
 * First in, first out: messages wait here to be shown one at a time.
 */
data class Queue<T>(
    val items: MutableList<T>
) {
    fun add(element: T) {
        items.add(element)
    }

    fun remove(): T? = if (items.isEmpty()) null else items.removeAt(0)

    fun peek(): T? = items.firstOrNull()

    fun isEmpty() = items.isEmpty()
}
