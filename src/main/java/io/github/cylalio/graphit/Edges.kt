package io.github.cylalio.graphit

/** The edge [Weighted.weight] or `null` if not [Weighted]. */
public fun Edge<*>.weight(): Int? = (this as? Weighted)?.weight

/** The edge [Generic.attributes] or `null` if not [Generic]. */
public fun Edge<*>.attributes(): Any? = (this as? Generic<*>)?.attributes
