package io.github.cylalio.graphit

/** A [value] with the [weight] that orders it in a [PriorityQueue]. */
internal data class WeightedValue<T : Any>(val value: T, val weight: Float)

/** Pair this value with the [weight] that orders it in a [PriorityQueue]. */
internal infix fun <T : Any> T.weighs(weight: Float): WeightedValue<T> = WeightedValue(this, weight)
