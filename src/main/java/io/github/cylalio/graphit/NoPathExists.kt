package io.github.cylalio.graphit

/**
 * Names both ends of the path that was asked for.
 */
internal class NoPathExists(source: Any, target: Any) :
    GraphException("No path from $source to $target exists")
