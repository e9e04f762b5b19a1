package io.github.cylalio.graphit.example

import io.github.cylalio.graphit.BreadthFirst
import io.github.cylalio.graphit.Feature
import io.github.cylalio.graphit.WeightedEdge
import io.github.cylalio.graphit.buildGraph

/**
 * Builds a small directed, weighted graph through the public API alone, and prints a breadth
 * first traversal, a shortest path and the graph's DOT text.
 */
public fun main() {
    val graph = buildGraph<String, WeightedEdge<String>>(arrayOf(Feature.DIRECTED)) {
        // Infix calls group left to right, so this is ("A" to "B") weighs 1.
        add("A" to "B" weighs 1)
        this += "B" to "C" weighs 1
        addAll(listOf("A" to "C" weighs 5, "C" to "D" weighs 2))
    }
    println("Breadth first from A: ${graph.traverse(BreadthFirst("A"))}")
    // Via B the cost is 1 + 1 + 2 = 4, cheaper than A to C to D at 5 + 2 = 7.
    println("Shortest path from A to D: ${graph.shortestPath("A" to "D")}")
    println(graph)
}
