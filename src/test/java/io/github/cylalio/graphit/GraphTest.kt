/*
 * Exercises the graph library end to end, building each graph inside a buildGraph block as a
 * caller would, then asserting on lookups, DOT text, traversal order, shortest paths and strongly
 * connected components, or on the exception thrown. A Feature array picks the graph's behaviour:
 * DIRECTED gives a directed graph, ACYCLIC turns on the cycle check, and with no features the
 * graph is undirected.
 */
package io.github.cylalio.graphit

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The jobs of the library, through [buildGraph] as a caller uses it. */
internal class GraphTest {
    /**
     * Passed to buildGraph for a directed graph without the cycle check.
     */
    private val directed = arrayOf(Feature.DIRECTED)

    /** The undirected edges A–B, A–C, B–D and C–D: D is reachable along two paths. */
    private fun diamond() = buildGraph<String, BasicEdge<String>> {
        addAll(listOf("A" to "B", "A" to "C", "B" to "D", "C" to "D"))
    }

    @Test
    fun `builds with add, plus assign and addAll under both features`() {
        val graph = buildGraph<String, BasicEdge<String>>(arrayOf(Feature.DIRECTED, Feature.ACYCLIC)) {
            add("A" to "B")
            this += "B" to "C"
            this += listOf("A" to "C", "C" to "D")
            addAll(listOf("D" to "E"))
        }

        assertTrue(graph.isDirected() && !graph.isUndirected() && graph.isAcyclic())
        listOf("A" to "B", "B" to "C", "A" to "C", "C" to "D", "D" to "E").forEach { assertTrue(it in graph) }
        // With no features the graph is undirected, so isDirected is false even for a single edge.
        assertFalse(buildGraph<String, BasicEdge<String>> { add("A" to "B") }.isDirected())
    }

    @Test
    fun `add refuses an edge that exists, a loop and a cycle`() {
        // Undirected, B–A is the same edge as A–B, so the second add is a duplicate; a directed
        // graph refuses only the exact same pair, as twoWays shows.
        assertThrows<EdgeAlreadyExists> { buildGraph<String, BasicEdge<String>> { add("A" to "B"); add("B" to "A") } }
        assertThrows<EdgeAlreadyExists> {
            buildGraph<String, BasicEdge<String>>(directed) { add("A" to "B"); add("A" to "B") }
        }
        val twoWays = buildGraph<String, BasicEdge<String>>(directed) { add("A" to "B"); add("B" to "A") }
        assertEquals(BasicEdge("B", "A"), twoWays["B" to "A"])
        assertThrows<LoopException> { buildGraph<String, BasicEdge<String>> { add("A" to "A") } }

        val acyclic = arrayOf(Feature.DIRECTED, Feature.ACYCLIC)
        // The third edge closes A→B→C→A, so the exception comes from inside addAll.
        assertThrows<AcyclicException> {
            buildGraph<String, BasicEdge<String>>(acyclic) { addAll(listOf("A" to "B", "B" to "C", "C" to "A")) }
        }
        // Two paths meeting at D form no cycle, so the acyclic graph keeps all four edges.
        val diamond = buildGraph<String, BasicEdge<String>>(acyclic) {
            addAll(listOf("A" to "B", "A" to "C", "B" to "D", "C" to "D"))
        }
        assertTrue("C" to "D" in diamond)
        // Without DIRECTED, A–C closes a cycle with A–B and C–B, even though the edges point in no
        // consistent direction.
        assertThrows<AcyclicException> {
            buildGraph<String, BasicEdge<String>>(arrayOf(Feature.ACYCLIC)) {
                addAll(listOf("A" to "B", "C" to "B", "A" to "C"))
            }
        }
    }

    @Test
    fun `looks vertices and edges up`() {
        val graph = buildGraph<String, BasicEdge<String>>(directed) { addAll(listOf("A" to "B", "B" to "C")) }

        assertTrue("A" in graph)
        assertFalse("Z" in graph)
        assertTrue("A" to "B" in graph)
        assertFalse("B" to "A" in graph)
        // When both vertices exist, a missing edge gives false rather than an exception.
        assertFalse("A" to "C" in graph)
        // The edges at B include both the incoming A→B and the outgoing B→C.
        assertEquals(setOf(BasicEdge("A", "B"), BasicEdge("B", "C")), graph["B"].toSet())
        assertEquals(BasicEdge("A", "B"), graph["A" to "B"])
        assertThrows<EdgeNotFound> { graph["A" to "C"] }
    }

    @Test
    fun `a vertex not in the graph is not found`() {
        val graph = diamond()

        assertThrows<VertexNotFound> { graph["Z"] }
        // A membership test throws when either end is missing, unlike the false result when both
        // vertices exist.
        assertThrows<VertexNotFound> { "A" to "Z" in graph }
        assertThrows<VertexNotFound> { graph.traverse(DepthFirst("Z")) }
        assertThrows<VertexNotFound> { graph.shortestPath("Z" to "A") }
    }

    @Test
    fun `renders plain edges as DOT`() {
        fun path(features: Array<Feature>) =
            buildGraph<String, BasicEdge<String>>(features) { addAll(listOf("A" to "B", "B" to "C")) }

        // Directed graphs render as a strict digraph with ->, undirected ones as a strict graph
        // with --, one line per edge in the order added.
        assertEquals("strict digraph {\nA -> B;\nB -> C;\n}", path(directed).toString())
        assertEquals("strict graph {\nA -- B;\nB -- C;\n}", path(arrayOf()).toString())
    }

    @Test
    fun `weighted edges and edges with attributes`() {
        val graph = buildGraph<String, Edge<String>>(directed) {
            add("A" to "B")
            add("B" to "C" weighs 2)
            add("C" to "D" with "x")
            add(("D" to "E" weighs 2) with "x")
        }

        val edges = listOf("A" to "B", "B" to "C", "C" to "D", "D" to "E").map { graph[it] }
        // weight() and attributes() give null for an edge kind without them; D→E has both, so its
        // DOT label combines them.
        assertEquals(listOf(null, 2, null, 2), edges.map { it.weight() })
        assertEquals(listOf(null, null, "x", "x"), edges.map { it.attributes() })
        assertEquals(
            """
            strict digraph {
            A -> B;
            B -> C [weight=2, label=2];
            C -> D [label="x"];
            D -> E [weight=2, label="weight: 2, attributes: x"];
            }
            """.trimIndent(),
            graph.toString(),
        )
    }

    @Test
    fun `traverses breadth first and depth first, each vertex once`() {
        val graph = diamond()

        // Breadth first reaches B and C before D; depth first polls the last offered neighbour, C,
        // first, then D, and reaches B last.
        assertEquals(listOf("A", "B", "C", "D"), graph.traverse(BreadthFirst("A")))
        assertEquals(listOf("A", "C", "D", "B"), graph.traverse(DepthFirst("A")))

        val arrows = buildGraph<String, BasicEdge<String>>(directed) { addAll(listOf("A" to "B", "C" to "A")) }
        // Only outgoing edges are followed, so C→A does not make C reachable from A.
        assertEquals(listOf("A", "B"), arrows.traverse(BreadthFirst("A")))
    }

    @Test
    fun `finds the shortest path`() {
        val weighted = buildGraph<String, WeightedEdge<String>>(directed) {
            addAll(listOf("A" to "D" weighs 4, "A" to "C" weighs 5, "A" to "B" weighs 1, "B" to "C" weighs 1))
            addAll(listOf("C" to "D" weighs 1, "E" to "A" weighs 1))
        }
        // A→D costs 4 and A→C→D costs 6, but A→B→C→D costs 1+1+1 = 3, so that path is returned.
        assertEquals(listOf("A", "B", "C", "D"), weighted.shortestPath("A" to "D"))
        // A path from a vertex to itself holds that vertex alone.
        assertEquals(listOf("A"), weighted.shortestPath("A" to "A"))
        // E→A exists, but no edge leads from A towards E.
        assertThrows<NoPathExists> { weighted.shortestPath("A" to "E") }

        val undirected = buildGraph<String, BasicEdge<String>> { addAll(listOf("A" to "B", "B" to "C")) }
        // Undirected edges are walked in either direction, so C reaches A through B.
        assertEquals(listOf("C", "B", "A"), undirected.shortestPath("C" to "A"))
    }

    @Test
    fun `finds strongly connected components of a directed graph only`() {
        val graph = buildGraph<String, BasicEdge<String>>(directed) {
            addAll(listOf("A" to "B", "B" to "A", "B" to "C", "C" to "D", "D" to "C", "D" to "E"))
        }

        // Comparing sets ignores the order of the components and of their vertices; E, on no
        // cycle, forms a component alone.
        assertEquals(
            setOf(setOf("A", "B"), setOf("C", "D"), setOf("E")),
            graph.stronglyConnectedComponents().map { it.toSet() }.toSet(),
        )
        // diamond() builds an undirected graph, which has no strongly connected components to
        // find.
        assertThrows<UndirectedException> { diamond().stronglyConnectedComponents() }
    }
}
