package io.github.cylalio.graphit

/** An [Edge] with a [weight]. */
public data class WeightedEdge<V : Any> internal constructor(
    override val source: V, override val target: V, override val weight: Int
) : Edge<V>, Weighted {
    /**
     * With weight 2, renders as "a -[2]-> b".
     */
    override fun toString() = "$source -[$weight]-> $target"
}
