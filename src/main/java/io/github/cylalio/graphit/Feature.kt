package io.github.cylalio.graphit

/** Statically defined structural graph properties which influence behaviour. */
public enum class Feature {
    /** [DIRECTED]-type graphs have edges which point from the source to the target. */
    DIRECTED,

    /** [ACYCLIC]-type graphs cannot have cycles. */
    ACYCLIC
}
