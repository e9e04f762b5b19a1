package io.github.cylalio.graphit

/**
 * Thrown for an edge whose source is its target.
 */
internal object LoopException :
    GraphException("An edge cannot connect a vertex to itself")
