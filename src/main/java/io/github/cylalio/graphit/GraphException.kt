/*
 * Sealed, unchecked base for the graph errors, with the message passed straight in.
 */
package io.github.cylalio.graphit

public sealed class GraphException(override val message: String?) : RuntimeException()
