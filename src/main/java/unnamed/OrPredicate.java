/*
 * Predicate that holds two predicates and is true when either accepts the value. Calling and, or
 * or negate on it wraps it in a new composite through PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class OrPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public OrPredicate(Predicate predicate, Predicate predicate2) {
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
        // Short-circuits: when first accepts the value, second is never evaluated, so any side
        // effects in second are skipped.
        return PredicateUtils.testOr(this.first, this.second, obj);
    }
}
