/*
 * Stores a graph as a vertex set plus two nested adjacency maps, one keyed source then target and
 * one keyed target then source, both filled only by add. Queries first check that each vertex they
 * are given is in the vertex set and throw VertexNotFound if not. Traversal, shortest path,
 * strongly connected components and the Graphviz-style text output all read those same maps. For
 * undirected graphs, add also stores each edge reversed, so helper lookups find it from either
 * end.
 */
package io.github.cylalio.graphit

import kotlin.math.min

/**
 * An in memory graph.
 */
internal class InMemoryGraph<V : Any, E : Edge<V>>(override val features: Set<Feature>) :
    GraphBuilder<V, E>, Graph<V, E> {

    private val vertices = mutableSetOf<V>()
    /**
     * Holds the outgoing map's mirror: target, then source, then edge. Each stored edge object is
     * shared by both maps.
     */
    private val outEdges = mutableMapOf<V, MutableMap<V, E>>()
    private val inEdges = mutableMapOf<V, MutableMap<V, E>>()

    /**
     * The checks run in order: self-loop, an existing edge between the pair (in either direction
     * when undirected), then a cycle only if the graph is acyclic. A rejected edge leaves every
     * collection unchanged.
     */
    override fun add(edge: E): GraphBuilder<V, E> {
        if (edge.source == edge.target) {
            throw LoopException
        } else if (edge(edge.source, edge.target) != null) {
            throw EdgeAlreadyExists(edge)
        } else if (isAcyclic() && isCyclic(edge)) {
            throw AcyclicException(edge)
        }

        vertices.add(edge.source)
        vertices.add(edge.target)

        outEdges.putEdge(edge.source, edge.target, edge)
        inEdges.putEdge(edge.target, edge.source, edge)

        // An undirected edge A--B is stored as A->B and B->A in both maps. That lets edges(B) and
        // adjacentVertices reach A.
        if (isUndirected()) {
            outEdges.putEdge(edge.target, edge.source, edge)
            inEdges.putEdge(edge.source, edge.target, edge)
        }

        return this
    }

    override fun contains(vertex: V) = vertices.contains(vertex)

    /**
     * Only EdgeNotFound is caught, so a pair with an unknown vertex still throws VertexNotFound
     * instead of returning false.
     */
    override fun contains(vertices: Pair<V, V>) =
        try {
            get(vertices)
            true
        } catch (e: EdgeNotFound) {
            false
        }

    /**
     * Joins incoming and outgoing edges. The set collapses an undirected edge that appears in both
     * maps as the same object.
     */
    override fun get(vertex: V) =
        vertex.exists().let { (outEdges edgesOf it) + (inEdges edgesOf it) }.toSet()

    override fun get(vertices: Pair<V, V>) =
        vertices.exists().let { (source, target) ->
            edge(source, target) ?: throw EdgeNotFound(source, target)
        }

    override fun traverse(strategy: TraversalStrategy<V>): Iterable<V> {
        val frontier = strategy.queue()
        // A vertex is marked when it is queued, not only when it is polled, so each reachable
        // vertex is offered and emitted once. Vertices unreachable from the start never appear.
        val visited = mutableMapOf<V, Boolean>()
        frontier.offer(strategy.vertex.exists())

        return buildList {
            while (true) {
                val vertex = frontier.poll() ?: break
                add(vertex)
                visited[vertex] = true
                vertex.adjacentVertices()
                    .filterNot { visited.containsKey(it) }
                    .onEach { visited[it] = true }
                    .forEach(frontier::offer)
            }
        }
    }

    /**
     * Relaxes edges in priority order from the source, and an edge with no weight counts as 0. For
     * example, with A->B weight 2, B->C weight 3 and A->C weight 10, C first gets 10, then 5
     * through B, so the path is A, B, C.
     */
    override fun shortestPath(vertices: Pair<V, V>): Collection<V> {
        val (source, target) = vertices.exists()
        val weights = mutableMapOf<V, Float>()
        val queue = PriorityQueue<V>()
        this.vertices.forEach { vertex ->
            val weight = if (vertex == source) 0f else Float.POSITIVE_INFINITY
            weights[vertex] = weight
            queue.offer(vertex.weighs(weight))
        }

        val predecessors = mutableMapOf<V, V>()
        while (true) {
            val vertex = queue.poll()?.value ?: break
            edges(vertex)?.forEach { (adjacent, edge) ->
                val distance = weights[vertex]!! + (edge.weight()?.toFloat() ?: 0f)
                val finite = !weights[vertex]!!.isInfinite() && !weights[vertex]!!.isNaN()
                if (distance < weights[adjacent]!! && finite) {
                    weights[adjacent] = distance
                    queue[adjacent] = distance
                    predecessors[adjacent] = vertex
                }
            }
        }

        // Walks predecessors back from the target. A missing link means the target was never
        // reached, which throws NoPathExists. A source equal to the target gives just that vertex.
        return buildList {
            var v = target
            while (v != source) {
                add(v)
                v = predecessors[v] ?: throw NoPathExists(source, target)
            }
            add(source)
        }.reversed()
    }

    override fun stronglyConnectedComponents(): Collection<Collection<V>> {
        if (isUndirected()) {
            throw UndirectedException
        }

        // Shared by the recursive visits. The queue acts as Tarjan's stack, and queued tells
        // whether a vertex is still on it.
        class State {
            val visited = mutableMapOf<V, Boolean>()
            val queue = LIFOQueue<V>()
            val queued = mutableMapOf<V, Boolean>()
            val indices = mutableMapOf<V, Int>()
            val lowLink = mutableMapOf<V, Int>()
            var index = 0
            val components = mutableListOf<Collection<V>>()
        }

        /**
         * Visit a vertex as part of Tarjan's strongly connected components algorithm.
         */
        fun visit(vertex: V, state: State) {
            if (state.visited.containsKey(vertex)) return

            state.queue.offer(vertex)
            state.queued[vertex] = true
            state.visited[vertex] = true
            state.indices[vertex] = state.index
            state.lowLink[vertex] = state.index++

            val adjacentVertices = outEdges[vertex]?.keys ?: emptySet()

            adjacentVertices.forEach { adjacent ->
                when {
                    !state.visited.containsKey(adjacent) -> {
                        visit(adjacent, state)
                        state.lowLink[vertex] = min(state.lowLink[vertex]!!, state.lowLink[adjacent]!!)
                    }
                    // Only vertices still on the stack may lower the low link. Vertices already
                    // popped belong to finished components.
                    state.visited.containsKey(adjacent) && state.queued[adjacent] == true ->
                        state.lowLink[vertex] = min(state.lowLink[vertex]!!, state.indices[adjacent]!!)
                }
            }

            // A vertex whose low link equals its own index is the root of a component. The stack
            // is popped down to and including it.
            if (state.lowLink[vertex] == state.indices[vertex]) {
                state.components.add(buildList {
                    var v: V? = null
                    do {
                        v = state.queue.poll() ?: break
                        state.queued[v] = false
                        add(v)
                    } while (v != vertex)
                })
            }
        }

        val state = State()
        // Visiting every vertex covers ones unreachable from the others. Recursion depth grows
        // with the longest unvisited path.
        vertices.forEach { vertex -> visit(vertex, state) }
        return state.components
    }

    override fun toString(): String {
        val (graphTypeString, edgeOperator) = when {
            isDirected() -> "digraph" to "->"
            else -> "graph" to "--"
        }

        data class Statement(val source: V, val target: V, val weight: Int?, val attributes: Any?)

        val statements = vertices.flatMap { source ->
            val edges = edges(source) ?: emptyMap()
            edges.map { (target, edge) ->
                Statement(source, target, edge.weight(), edge.attributes())
            }
        }

        // In an undirected graph each edge is listed once from each end, so statements are
        // deduplicated by their unordered vertex pair.
        return statements.distinctBy { statement ->
            when {
                isDirected() -> statement
                else -> setOf(statement.source, statement.target)
            }
        }.map { (source, target, weight, attributes) ->
            val attributesString = when {
                weight != null && attributes != null ->
                    """[weight=$weight, label="weight: $weight, attributes: $attributes"]"""
                weight != null -> "[weight=$weight, label=$weight]"
                attributes != null -> """[label="$attributes"]"""
                else -> null
            }?.let { " $it" } ?: ""
            "$source $edgeOperator $target$attributesString;"
        }.fold(StringBuilder().appendLine("strict $graphTypeString {")) { builder, statement ->
            builder.appendLine(statement)
        }.append("}").toString()
    }

    /**
     * Checks the source-keyed map, then the target-keyed map, and for undirected graphs also the
     * reversed pair.
     */
    private fun edge(source: V, target: V) =
        outEdges[source]?.get(target)
            ?: inEdges[target]?.get(source)
            ?: takeIf { isUndirected() }?.run { outEdges[target]?.get(source) ?: inEdges[source]?.get(target) }

    /**
     * For undirected graphs, outgoing and incoming neighbours are merged, and an empty result
     * becomes null so callers treat it like a missing entry.
     */
    private fun edges(vertex: V) =
        when {
            isDirected() -> outEdges[vertex]
            else -> ((outEdges[vertex] ?: emptyMap()) + (inEdges[vertex] ?: emptyMap()))
                .takeIf { it.isNotEmpty() }
                ?.toMutableMap()
        }

    private fun V.adjacentVertices() =
        outEdges.keysOf(this) + when {
            isUndirected() -> inEdges.keysOf(this)
            else -> emptySet()
        }

    /**
     * Adding source->target closes a cycle exactly when the target already reaches the source. So
     * this walks incoming edges backward from the source, looking for the target. If either vertex
     * is new, no such path can exist.
     */
    private fun isCyclic(edge: E): Boolean {
        return if (contains(edge.source) && contains(edge.target)) {
            val queue = LIFOQueue<V>()
            queue.offer(edge.source)
            val visited = mutableMapOf<V, Boolean>()

            while (true) {
                val vertex = queue.poll() ?: break
                if (vertex == edge.target) return true

                visited[vertex] = true
                inEdges[vertex]?.keys
                    ?.filterNot { visited.containsKey(it) }
                    ?.forEach(queue::offer)
            }

            false
        } else {
            false
        }
    }

    /**
     * Returns the vertex itself so calls can chain, and throws VertexNotFound otherwise.
     */
    private fun V.exists() =
        takeIf { vertices.contains(this) } ?: throw VertexNotFound(this)

    private fun Pair<V, V>.exists() =
        apply {
            first.exists()
            second.exists()
        }

    private fun <K : Any, V : Any> MutableMap<K, MutableMap<K, V>>.putEdge(
        source: K, target: K, edge: V,
    ) {
        // Creates the inner map on first use of a source key. A later edge for the same pair
        // replaces the earlier one.
        getOrPut(source) { mutableMapOf() }[target] = edge
    }

    private infix fun Map<V, Map<V, E>>.edgesOf(key: V) =
        this[key]?.values ?: emptyList()

    private infix fun Map<V, Map<V, E>>.keysOf(key: V) =
        this[key]?.keys ?: emptySet()
}
