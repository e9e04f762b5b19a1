/*
 * First-in, first-out queue backed by a list, so items leave in insertion order.
 */
package io.github.cylalio.graphit

internal class FIFOQueue<T : Any> : Queue<T> {
    private val items = mutableListOf<T>()

    override fun offer(item: T) {
        items.add(item)
    }

    /**
     * Returns null instead of throwing once every item has been taken.
     */
    override fun poll(): T? =
        items.removeFirstOrNull()
}
