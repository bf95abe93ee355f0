/*
 * Predicate that inverts another predicate: test returns the opposite of the wrapped predicate's
 * result for the same value. It is combined with other predicates through PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class NegatePredicate implements Predicate {
    public final Predicate predicate;

    public NegatePredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        // Negation always wraps again rather than unwrapping, so negating twice gives a two-level
        // chain that tests the same as the original.
        return PredicateUtils.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // For example, wrapping a NullPredicate makes test(null) false and test("x") true.
        return PredicateUtils.testNot(this.predicate, obj);
    }
}
