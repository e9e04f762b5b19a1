package io.github.cylalio.graphit

/** An [Edge] with generic [attributes]. */
public interface Generic<T : Any> {
    /**
     * Non-null by the T : Any bound; Edge.attributes() is null only for edges that are not
     * Generic.
     */
    public val attributes: T
}
