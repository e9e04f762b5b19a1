package io.github.cylalio.graphit

/**
 * A finite graph is an abstract structure for relations between pairs of elements expressed
 * as an ordered pair of sets.
 */
public interface Graph<V : Any, E : Edge<V>> {
    /** Graphs with features (e.g., [Feature.DIRECTED], [Feature.ACYCLIC]) can alter operation behaviour. */
    public val features: Set<Feature>

    /** True if the [vertex] is present. */
    public operator fun contains(vertex: V): Boolean

    /** True if the [vertices] are connected in order, and exist. */
    public operator fun contains(vertices: Pair<V, V>): Boolean

    /**
     * Selective retrieval of edges reveals neighbouring vertices, or direct edges between specific vertices.
     *
     * @param vertex gets all edges from this [vertex], providing mappings from the source to its neighbours
     * @param vertices gets the corresponding edge if the [vertices] are connected in order
     */
    public operator fun get(vertex: V): Collection<E>

    /**
     * The return type is non-nullable, so a missing connection cannot come back as null; test
     * contains(vertices) first. The pair is ordered: first is the source and second is the target,
     * as in contains.
     */
    public operator fun get(vertices: Pair<V, V>): E

    /**
     * Traverse the graph relative to [strategy].
     */
    public fun traverse(strategy: TraversalStrategy<V>): Iterable<V>

    /**
     * Find the shortest path from the source ([Pair.first]) to target ([Pair.second]).
     */
    public fun shortestPath(vertices: Pair<V, V>): Collection<V>

    /** A directed graph is strongly connected if there is a path between all pairs of vertices. */
    public fun stronglyConnectedComponents(): Collection<Collection<V>>

    /**
     * A human-readable string representing the graph's edges.
     */
    public override fun toString(): String
}
