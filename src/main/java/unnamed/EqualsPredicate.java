/*
 * Predicate that matches values equal to one fixed object, by calling equals on the stored object
 * with the tested value. It is combined through PredicateUtils like the other predicates here.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class EqualsPredicate implements Predicate {
    /**
     * PredicateUtils.isEqualTo builds this class only for a non-null object and uses NullPredicate
     * for null.
     */
    public final Object value;

    public EqualsPredicate(Object obj) {
        this.value = obj;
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
        // The stored value's equals decides the result, so a null argument simply tests false.
        return PredicateUtils.objectsEqual(this.value, obj);
    }
}
