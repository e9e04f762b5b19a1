package io.github.cylalio.graphit

/** A [Queue] which polls the value of the lowest weight first, and whose queued values can be re-weighed. */
internal class PriorityQueue<T : Any> : Queue<WeightedValue<T>> {
    private val weights = mutableMapOf<T, Float>()

    override fun offer(item: WeightedValue<T>) {
        // Offering a value already queued overwrites its weight instead of adding a second entry,
        // so each value is queued at most once.
        weights[item.value] = item.weight
    }

    /** Null signals empty; of equal weights, the value offered first is polled first. Each poll takes linear time. */
    override fun poll(): WeightedValue<T>? =
        weights.minByOrNull { (_, weight) -> weight }?.let { (value, weight) ->
            weights.remove(value)
            value weighs weight
        }

    /** Give the queued [value] a new [weight]; a value no longer queued stays out. */
    public operator fun set(value: T, weight: Float) {
        weights.replace(value, weight)
    }
}
