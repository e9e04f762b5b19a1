package io.github.cylalio.graphit

public interface GraphBuilder<V : Any, E : Edge<V>> : EdgeDsl<V> {
    /**
     * Add [edge] to the graph, belonging to the vertices.
     *
     * @throws AcyclicException if there is a cycle while [Graph.isAcyclic]
     */
    public fun add(edge: E): GraphBuilder<V, E>

    /** @see [add] */
    public operator fun <V : Any, E : Edge<V>> GraphBuilder<V, E>.plusAssign(edge: E) {
        // Calls add on the extension receiver, so += throws whatever add throws.
        add(edge)
    }

    /**
     * Add [edges] to the graph.
     *
     * @see [add]
     */
    public fun addAll(edges: Iterable<E>): GraphBuilder<V, E> = edges.fold(this) { accumulatedGraph, element -> accumulatedGraph.add(element) }

    /** @see [addAll] */
    public operator fun <V : Any, E : Edge<V>> GraphBuilder<V, E>.plusAssign(edges: Iterable<E>) {
        // Edges are added in iteration order; a throw stops at the failing edge.
        addAll(edges)
    }
}
