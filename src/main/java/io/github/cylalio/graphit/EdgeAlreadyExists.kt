/*
 * Signals a duplicate edge, building its message from that edge's source and target.
 */
package io.github.cylalio.graphit

internal class EdgeAlreadyExists(edge: Edge<*>) :
    GraphException("Edge from ${edge.source} to ${edge.target} already exists")
