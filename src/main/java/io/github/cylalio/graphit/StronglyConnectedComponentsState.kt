package io.github.cylalio.graphit

/**
 * The Tarjan's algorithm state.
 *
 * @property components the strongly connected components collection
 * @property queue the vertex queue
 * @property queued the vertices currently in the [queue]
 * @property visited the visited vertices
 * @property indices the discovery index of each visited vertex
 * @property lowLink the lowest index reachable from each vertex
 * @property index the traversal counter
 */
private class StronglyConnectedComponentsState {
    val components: MutableCollection<Any> = mutableListOf()
    /**
     * A LIFO stack, as Tarjan's algorithm needs: vertices stay on it until their component's root
     * is found.
     */
    val queue = LIFOQueue<Any>()
    /**
     * Mirrors the queue contents for constant-time membership checks.
     */
    val queued = mutableMapOf<Any, Any>()
    val visited = mutableMapOf<Any, Any>()
    val indices = mutableMapOf<Any, Any>()
    val lowLink = mutableMapOf<Any, Any>()
    var index = 0
}
