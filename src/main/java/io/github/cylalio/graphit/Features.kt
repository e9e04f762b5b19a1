package io.github.cylalio.graphit

/** True if the graph is [Feature.DIRECTED]. */
public fun Graph<*, *>.isDirected(): Boolean =
    Feature.DIRECTED in features

/** True if the graph is not [Feature.DIRECTED]. */
public fun Graph<*, *>.isUndirected(): Boolean =
    !isDirected()

/** True if the graph is [Feature.ACYCLIC]. */
public fun Graph<*, *>.isAcyclic(): Boolean =
    Feature.ACYCLIC in features
