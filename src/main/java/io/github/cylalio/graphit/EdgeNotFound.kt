/*
 * Signals a missing edge, taking both endpoints as untyped values only for the message.
 */
package io.github.cylalio.graphit

internal class EdgeNotFound(source: Any, target: Any) :
    GraphException("Edge from $source to $target not found")
