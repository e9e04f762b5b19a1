package io.github.cylalio.graphit

/** An [Edge] with a [weight] and generic [attributes]. */
public data class WeightedGenericEdge<V : Any, T : Any> internal constructor(
    override val source: V, override val target: V, override val weight: Int, override val attributes: T
) : Edge<V>, Weighted, Generic<T> {
    /**
     * With weight 2 and attributes "x", renders as "a -[2](x)-> b".
     */
    override fun toString() = "$source -[$weight]($attributes)-> $target"
}
