package io.github.cylalio.graphit

/** An [Edge] with a [weight]. */
public interface Weighted {
    /** The cost of following the edge, which [Graph.shortestPath] adds up along a path. */
    public val weight: Int
}
