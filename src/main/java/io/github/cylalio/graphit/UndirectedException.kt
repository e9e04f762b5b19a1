package io.github.cylalio.graphit

/**
 * Thrown for an operation that only a directed graph supports.
 */
internal object UndirectedException :
    GraphException("Strongly connected components need a directed graph")
