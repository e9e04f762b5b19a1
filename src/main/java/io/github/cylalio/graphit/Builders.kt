package io.github.cylalio.graphit

/**
 * Create an [InMemoryGraph] via a [builder] DSL.
 */
public fun <V : Any, E : Edge<V>> buildGraph(
    features: Array<Feature> = arrayOf(),
    @BuilderInference builder: GraphBuilder<V, E>.() -> Unit,
): Graph<V, E> {
    // Duplicate features collapse in the set; an empty array gives an undirected graph that allows
    // cycles.
    val graph = InMemoryGraph<V, E>(features.toSet())
    graph.builder()
    return graph
}
