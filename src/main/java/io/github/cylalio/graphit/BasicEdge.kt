package io.github.cylalio.graphit

/** An edge which simply connects the [source] and [target] vertices. */
public data class BasicEdge<V : Any> internal constructor(
    override val source: V, override val target: V
) : Edge<V> {
    /**
     * Renders as "a -> b" even when the graph is undirected.
     */
    override fun toString() = "$source -> $target"
}
