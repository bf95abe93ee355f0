/*
 * Adapts a java.util.function.Predicate over ClipData items to the androidx Predicate interface,
 * so one condition can be used where either type is expected.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class ClipItemPredicate implements Predicate {
    /**
     * The wrapped condition; test() fails with NullPointerException if it was built with null.
     */
    public final java.util.function.Predicate predicate;

    public ClipItemPredicate(java.util.function.Predicate predicate) {
        this.predicate = predicate;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // The cast makes any argument that is not a ClipData.Item throw ClassCastException before
        // the wrapped predicate runs.
        return this.predicate.test((ClipData.Item) obj);
    }
}
