/*
 * Predicate that holds two predicates and is true only when both accept the value. Calling and, or
 * or negate on it wraps it in a new composite predicate through PredicateUtils, so chained calls
 * build a tree that test walks.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class AndPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public AndPredicate(Predicate predicate, Predicate predicate2) {
        this.first = predicate;
        this.second = predicate2;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Short-circuits: when first rejects the value, second is never evaluated.
        return PredicateUtils.testAnd(this.first, this.second, obj);
    }
}
