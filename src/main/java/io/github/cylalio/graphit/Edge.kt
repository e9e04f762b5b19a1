package io.github.cylalio.graphit

/** Vertices are connected by an edge - an arrow for digraphs, or a line for undirected graphs. */
public interface Edge<V : Any> {
    /** The source vertex of this edge. */
    public val source: V

    /** The target vertex of this edge. */
    public val target: V
}
