package io.github.cylalio.graphit

/** Items waiting their turn, taken in the order of the implementation. */
internal interface Queue<T : Any> {
    /** Add [item] to the queue. */
    public fun offer(item: T)

    /** Remove and return the next item, or `null` if the queue is empty. */
    public fun poll(): T?
}
