package io.github.cylalio.graphit

/**
 * A depth first traversal strategy of the graph.
 *
 * @param vertex the vertex to start the traversal
 */
public class DepthFirst<V : Any>(vertex: V) : TraversalStrategy<V>(vertex)
