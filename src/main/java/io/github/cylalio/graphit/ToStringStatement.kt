/*
 * Private value holder for one edge's parts, where weight and attributes may be null.
 */
package io.github.cylalio.graphit

private data class ToStringStatement(
    val source: Any, val target: Any, val weight: Int?, val attributes: Any?
) {
    /**
     * Prints every field by name, including a null weight or null attributes.
     */
    override fun toString() =
        "Statement(source=$source, target=$target, weight=$weight, attributes=$attributes)"
}
