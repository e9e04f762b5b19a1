package io.github.cylalio.graphit

/** DSL for terse edge notation. */
public interface EdgeDsl<V : Any> {
    /** Create a [BasicEdge] which connects two [V] instances. */
    public infix fun V.to(vertex: V): BasicEdge<V> = BasicEdge(this, vertex)

    /** Create a [WeightedEdge] from the given [BasicEdge]. */
    public infix fun BasicEdge<V>.weighs(weight: Int): WeightedEdge<V> = WeightedEdge(source, target, weight)

    /** Create a [GenericEdge] with the given [attributes] from the given [BasicEdge]. */
    public infix fun <T : Any> BasicEdge<V>.with(attributes: T): GenericEdge<V, T> =
        GenericEdge(source, target, attributes)

    /** Create a [WeightedGenericEdge] with the given [attributes] from the given [WeightedEdge]. */
    public infix fun <T : Any> WeightedEdge<V>.with(attributes: T): WeightedGenericEdge<V, T> =
        WeightedGenericEdge(source, target, weight, attributes)
}
