package io.github.cylalio.graphit

/**
 * Names the vertex that is not in the graph.
 */
internal class VertexNotFound(vertex: Any) :
    GraphException("Vertex $vertex not found")
