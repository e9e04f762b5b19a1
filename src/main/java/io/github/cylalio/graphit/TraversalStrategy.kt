package io.github.cylalio.graphit

/**
 * A traversal strategy of the graph: where the traversal starts, and in which order it visits.
 *
 * @property vertex the vertex to start the traversal
 */
public sealed class TraversalStrategy<V : Any>(public val vertex: V) {
    /** The frontier of the traversal: first in first out for [BreadthFirst], last in first out for [DepthFirst]. */
    internal fun queue(): Queue<V> =
        when (this) {
            is BreadthFirst -> FIFOQueue()
            is DepthFirst -> LIFOQueue()
        }
}
