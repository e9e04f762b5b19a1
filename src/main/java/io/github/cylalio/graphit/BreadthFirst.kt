package io.github.cylalio.graphit

/**
 * A breadth first traversal strategy of the graph.
 *
 * @param vertex the vertex to start the traversal
 */
public class BreadthFirst<V : Any>(vertex: V) : TraversalStrategy<V>(vertex)
