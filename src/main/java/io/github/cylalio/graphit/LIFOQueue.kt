package io.github.cylalio.graphit

/** A last in, first out [Queue]: a stack. */
internal class LIFOQueue<T : Any> : Queue<T> {
    private val items = mutableListOf<T>()

    override fun offer(item: T) {
        // Appended at the end, where poll takes from, so the newest item leaves first.
        items.add(item)
    }

    /** Null signals empty; the last item offered is the first polled. */
    override fun poll(): T? =
        items.removeLastOrNull()
}
