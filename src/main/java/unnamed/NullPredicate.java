/*
 * Predicate that accepts exactly the null value. PredicateUtils.isEqualTo picks it for a null
 * target, and like the others it builds composite predicates through PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class NullPredicate implements Predicate {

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
        // The result is true only for null; any object, including an empty string, gives false.
        return PredicateUtils.isNullValue(obj);
    }
}
