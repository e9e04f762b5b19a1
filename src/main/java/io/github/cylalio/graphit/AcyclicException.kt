/*
 * Reports an edge whose addition would close a cycle in the graph.
 */
package io.github.cylalio.graphit

internal class AcyclicException(edge: Edge<*>) :
    GraphException("A path from ${edge.source} to ${edge.target} introduces a cycle in the graph")
