/*
 * Edge carrying an attribute value of any type, where data-class equality compares source, target
 * and attributes together.
 */
package io.github.cylalio.graphit

/** An [Edge] with generic [attributes]. */
public data class GenericEdge<V : Any, T : Any> internal constructor(
    override val source: V, override val target: V, override val attributes: T
) : Edge<V>, Generic<T> {
    override fun toString() = "$source -($attributes)-> $target"
}
